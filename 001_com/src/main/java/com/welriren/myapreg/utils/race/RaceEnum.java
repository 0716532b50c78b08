/*
 * Lists ethnic groups, each pairing a display name with a numeric string code. Static helpers
 * return them all in declaration order, or find one by exact name or code.
 */
package com.welriren.myapreg.utils.race;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有种族
 */
public enum RaceEnum {
    /**
     * Codes run from "1" to "56" in declaration order.
     */
    R1("汉族", "1"),
    R2("蒙古族", "2"),
    R3("回族", "3"),
    R4("藏族", "4"),
    R5("维吾尔族", "5"),
    R6("苗族", "6"),
    R7("彝族", "7"),
    R8("壮族", "8"),
    R9("布依族", "9"),
    R10("朝鲜族", "10"),
    R11("满族", "11"),
    R12("侗族", "12"),
    R13("瑶族", "13"),
    R14("白族", "14"),
    R15("土家族", "15"),
    R16("哈尼族", "16"),
    R17("哈萨克族", "17"),
    R18("傣族", "18"),
    R19("黎族", "19"),
    R20("傈僳族", "20"),
    R21("佤族", "21"),
    R22("畲族", "22"),
    R23("高山族", "23"),
    R24("拉祜族", "24"),
    R25("水族", "25"),
    R26("东乡族", "26"),
    R27("纳西族", "27"),
    R28("景颇族", "28"),
    R29("柯尔克孜族", "29"),
    R30("土族", "30"),
    R31("达斡尔族", "31"),
    R32("仫佬族", "32"),
    R33("羌族", "33"),
    R34("布朗族", "34"),
    R35("撒拉族", "35"),
    R36("毛难族", "36"),
    R37("仡佬族", "37"),
    R38("锡伯族", "38"),
    R39("阿昌族", "39"),
    R40("普米族", "40"),
    R41("塔吉克族", "41"),
    R42("怒族", "42"),
    R43("乌孜别克族", "43"),
    R44("俄罗斯族", "44"),
    R45("鄂温克族", "45"),
    R46("崩龙族", "46"),
    R47("保安族", "47"),
    R48("裕固族", "48"),
    R49("京族", "49"),
    R50("塔塔尔族", "50"),
    R51("独龙族", "51"),
    R52("鄂伦春族", "52"),
    R53("赫哲族", "53"),
    R54("门巴族", "54"),
    R55("珞巴族", "55"),
    R56("基诺族", "56");

    /**
     * The name is matched exactly by getRaceEnumByName and filled into getAllRacesString.
     */
    private String name;
    private String index;

    RaceEnum(String name, String index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public String getIndex() {
        return index;
    }

    /**
     * Returns a new modifiable list, so callers may change it without affecting the enum.
     */
    public static List<RaceEnum> getAllRaces() {
        List<RaceEnum> list = new ArrayList<>();
        RaceEnum[] raceEnums = RaceEnum.values();
        for (RaceEnum raceEnum : raceEnums) {
            list.add(raceEnum);
        }
        return list;
    }

    /**
     * Position i holds the name of the i-th constant, so a picker index maps back through
     * getAllRaces().get(i).
     */
    public static String[] getAllRacesString() {
        String[] list = new String[RaceEnum.values().length];
        for (int i = 0; i < RaceEnum.values().length; i++) {
            list[i] = RaceEnum.values()[i].getName();
        }
        return list;
    }

    /**
     * Returns null when nothing matches, including for a null name, since equals(null) is false.
     */
    public static RaceEnum getRaceEnumByName(String name) {
        RaceEnum[] raceEnums = RaceEnum.values();
        for (RaceEnum raceEnum : raceEnums) {
            if (raceEnum.getName().equals(name))
                return raceEnum;
        }
        return null;
    }

    /**
     * Matching is on exact strings, so "01" does not find R1; a miss returns null.
     */
    public static RaceEnum getRaceEnumByCode(String code) {
        RaceEnum[] raceEnums = RaceEnum.values();
        for (RaceEnum raceEnum : raceEnums) {
            if (raceEnum.getIndex().equals(code))
                return raceEnum;
        }
        return null;
    }
}
