/*
 * Holds one row of the HX_CHAT_GROUP table as a plain mutable object that HxChatGroupDao fills
 * from cursors and reads when binding statements. The nullable Long id stays null until the DAO
 * stores the object and writes back the row ID SQLite assigned. The int fields default to 0 and
 * are always stored.
 */
package com.welriren.myapreg.db;

/**
 * 环信群数据库表
 */
public class HxChatGroup {
	
	/** 对应DB表 "HX_CHAT_GROUP" 字段 "_id"   */
	private Long id;
	
	/** 对应DB表 "HX_CHAT_GROUP" 字段 "CLUSTER_ANNOUNCEMENT"   */
	private String clusterAnnouncement;              //群公告
	
	/** 对应DB表 "HX_CHAT_GROUP" 字段 "CLUSTER_HEAD_PORTRAIT"   */
	private String clusterHeadPortrait;              //群组头像
	
	/** 对应DB表 "HX_CHAT_GROUP" 字段 "CLUSTER_HX_CODE"   */
	private String clusterHxCode;                    //群组会话号
	
	/** 对应DB表 "HX_CHAT_GROUP" 字段 "CLUSTER_ID"   */
	private String clusterId;                       //群组ID
	
	/** 对应DB表 "HX_CHAT_GROUP" 字段 "CLUSTER_NAME"   */
	private String clusterName;                     //群组名称
	
	/** 对应DB表 "HX_CHAT_GROUP" 字段 "CLUSTER_TYPE"   */
	private int clusterType;                        //群组类型
	
	/** 对应DB表 "HX_CHAT_GROUP" 字段 "CURRENT_MEMBER_CHAT_IS_DISTURB"   */
	private int currentMemberChatIsDisturb;         //"免扰"状态
	
	/** 对应DB表 "HX_CHAT_GROUP" 字段 "FLAG"   */
	private int flag;

	/**
	 * Parameter order is the column order of HX_CHAT_GROUP. HxChatGroupDao.readEntity passes
	 * cursor values positionally, so reordering parameters would silently put values into the
	 * wrong fields.
	 */
	public HxChatGroup(Long id, String clusterAnnouncement,
			String clusterHeadPortrait, String clusterHxCode,
			String clusterId, String clusterName, int clusterType,
			int currentMemberChatIsDisturb, int flag) {
		this.id = id;
		this.clusterAnnouncement = clusterAnnouncement;
		this.clusterHeadPortrait = clusterHeadPortrait;
		this.clusterHxCode = clusterHxCode;
		this.clusterId = clusterId;
		this.clusterName = clusterName;
		this.clusterType = clusterType;
		this.currentMemberChatIsDisturb = currentMemberChatIsDisturb;
		this.flag = flag;
	}

	/**
	 * Leaves id null and every int field 0, ready to be filled through setters before an insert.
	 */
	public HxChatGroup() {
	}

	public Long getId() {
		return id;
	}

	/**
	 * Setting a non-null id before insert makes the row use that _id instead of one chosen by
	 * SQLite. HxChatGroupDao also calls this after an insert to record the assigned row ID.
	 */
	public void setId(Long id) {
		this.id = id;
	}

	public String getClusterAnnouncement() {
		return clusterAnnouncement;
	}

	public void setClusterAnnouncement(String clusterAnnouncement) {
		this.clusterAnnouncement = clusterAnnouncement;
	}

	public String getClusterHeadPortrait() {
		return clusterHeadPortrait;
	}

	public void setClusterHeadPortrait(String clusterHeadPortrait) {
		this.clusterHeadPortrait = clusterHeadPortrait;
	}

	public String getClusterHxCode() {
		return clusterHxCode;
	}

	public void setClusterHxCode(String clusterHxCode) {
		this.clusterHxCode = clusterHxCode;
	}

	public String getClusterId() {
		return clusterId;
	}

	public void setClusterId(String clusterId) {
		this.clusterId = clusterId;
	}

	public String getClusterName() {
		return clusterName;
	}

	public void setClusterName(String clusterName) {
		this.clusterName = clusterName;
	}

	public int getClusterType() {
		return clusterType;
	}

	public void setClusterType(int clusterType) {
		this.clusterType = clusterType;
	}

	public int getCurrentMemberChatIsDisturb() {
		return currentMemberChatIsDisturb;
	}

	public void setCurrentMemberChatIsDisturb(int currentMemberChatIsDisturb) {
		this.currentMemberChatIsDisturb = currentMemberChatIsDisturb;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}
	

}
