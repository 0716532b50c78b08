/*
 * Gives each data constant a display name and the byte sent after the object code. START and LOG
 * both send 0x01, so the byte alone does not tell them apart.
 */
package com.talvaria.cgmadi.bluetooth4.enums;

/**
 * Data byte that follows the object code: start or stop monitoring, read the log.
 */
public enum Data {

	START("开始", (byte)0x01),
	STOP("停止", (byte)0x00),
	LOG("日志", (byte)0x01);

	private Data(String name, Byte value){
		this.name = name;
		this.value = value;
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
