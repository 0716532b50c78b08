/*
 * Pairs GET with byte 0x01 and SET with 0x02, each with a display name, and maps a received byte
 * back through valueOf(Byte).
 */
package com.talvaria.cgmadi.bluetooth4.enums;

/**
 * Operation codes, the first byte of a request and the fourth byte of a reply.
 */
public enum OPCode {

	GET("读取", (byte)0x01),
	SET("设置", (byte)0x02);

	private OPCode(String name, Byte value){
		this.name = name;
		this.value = value;
	}

	/**
	 * Maps a wire byte back to its constant; unknown bytes return null.
	 */
	public static OPCode valueOf(Byte code) {
		// The Byte overload sits beside the enum's own valueOf(String). Because it uses equals, a
		// null code matches nothing and gives null, as does any byte other than 0x01 and 0x02.
		for (OPCode op : values()) {
			if (op.value.equals(code)) {
				return op;
			}
		}
		return null;
	}

	private String name;

	private Byte value;

	public String getName() {
		return name;
	}

	public Byte getValue() {
		return value;
	}

}
