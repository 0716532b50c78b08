/*
 * Maps each one-byte object code of the Bluetooth protocol to an enum constant that holds a text
 * label and that code. The static valueOf(Byte) overload does the reverse lookup with a switch
 * over literal bytes. It returns the matching constant for each of the twenty codes and null for
 * any other byte. The setters change state on shared constants, so a change is seen by every user
 * of the enum.
 */
package com.talvaria.cgmadi.bluetooth4.enums;

public enum OBJCode {
		VOLTAGE("极化电压配置项",(byte)0x01),
		RECORD("日志",(byte)0x39),
		NDFI("N Data From Index",(byte)0x04),
		ADFI("All Data From Index",(byte)0x05),
		AC("All data Count",(byte)0x06),
		AD("All Data",(byte)0x07),	
		MONITOR("监测状态",(byte)0x08),	
		ADVINTV("广播间隔",(byte)0x09),	
		AUTHO("授权",(byte)0x0B),	
		PW("密码",(byte)0x0C),	
		CLEINTV("采集间隔",(byte)0x0D),	
		CLENUM("生成P 值的样本个数",(byte)0x0E),		
		NAME("名字",(byte)0x0F),	
		MAXNUM("最大采集样本个数",(byte)0x10),	
		CON_DIS("断开连接",(byte)0x12),	
		SN("SN",(byte)0x13),	
		VERSION("VERSION",(byte)0x30),	
		//与13 和15 间隙
		CLET_ID("CLET_ID",(byte)0x15),
		TIME("时间",(byte)0x16),
		GETVOLTAGE("获取电压",(byte)0x11);
		
		
		private String name;
		private Byte value;
		OBJCode(String name,Byte objValue){
			this.name=name;
			this.value=objValue;
		}
		
		/**
		 * The argument is unboxed, so a null Byte throws NullPointerException. The switch matches
		 * literals rather than the value fields, so a code changed through setValue is not found
		 * here.
		 */
		public static OBJCode valueOf(final Byte objValue){
			switch(objValue.byteValue()){
				case (byte)0x01:
					return VOLTAGE;
				case (byte)0x39:
					return RECORD;
				case (byte)0x04:
					return NDFI;
				case (byte)0x05:
					return ADFI;
				case (byte)0x06:
					return AC;
				case (byte)0x07:
					return AD;
				case (byte)0x08:
					return MONITOR;
				case (byte)0x09:
					return ADVINTV;
				case (byte)0x0B:
					return AUTHO;
				case (byte)0x0C:
					return PW;
				case (byte)0x0D:
					return CLEINTV;
				case (byte)0x0E:
					return CLENUM;
				case (byte)0x0F:
					return NAME;
				case (byte)0x10:
					return MAXNUM;
				case (byte)0x11:
					return GETVOLTAGE;
				case (byte)0x12:
					return CON_DIS;
				case (byte)0x13:
					return SN;
				case (byte)0x30:
					return VERSION;
				case (byte)0x15:
					return CLET_ID;
				case (byte)0x16:
					return TIME;
				default:
					return null;
				
				
			}
		}
		
		
		

		public String getName() {
			return name;
		}
		public void setName(final String name) {
			this.name = name;
		}
		public Byte getValue() {
			return value;
		}
		public void setValue(final Byte value) {
			this.value = value;
		}
	
		
		
		
		
		
		
}
