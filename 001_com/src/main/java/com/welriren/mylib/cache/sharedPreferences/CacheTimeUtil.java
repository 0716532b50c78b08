package com.welriren.mylib.cache.sharedPreferences;

/**
 * 描述:缓存时间工具
 */
public class CacheTimeUtil {

    /**
     * 获取当前系统时间
     * @return  当前系统时间戳
     */
    private static long getCurrentTime(){
        return System.currentTimeMillis();
    }

    /**
     * 根据缓存时长计算本地缓存时间点超时时间
     * @param cacheTime 缓存时长（原则上只能是毫秒数）    默认 0 永久有效
     * @return 本地缓存的时间点超时时间戳
     */
    public static long calculateExpirationTime(long cacheTime){
        // Zero is the never-expires marker and is stored as is; otherwise, e.g. 5000 ms saved at
        // time 1000 gives 6000.
        if(cacheTime==0)return 0;
        return getCurrentTime()+cacheTime;
    }

    /**
     * 判断缓存是否已超时
     * @param expirationTime   本地缓存的时间点超时时间戳
     * @return true超时  false未超时
     */
    public static boolean judgePastDue(long expirationTime){
        // Zero never counts as expired; any other stamp expires once the current time reaches it.
        return expirationTime!=0&&expirationTime<=getCurrentTime();
    }
}
