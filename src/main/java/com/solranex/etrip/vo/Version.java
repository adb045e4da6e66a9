/*
 * Holds one update check result: the edition's flags, title and text, its number, a download path
 * and a local downloaded flag. It is Serializable, so an instance can be passed whole through Java
 * serialization.
 */
package com.solranex.etrip.vo;

import java.io.Serializable;

/**
 * 存储新版本信息实体
 */
public class Version implements Serializable {

	public static final int UPDATE = 1;
	public static final int UPDATE_FORCE = 1;

	private int isUpdate;
	private String editionTitle;
	private String editionContent;
	private int updateType;
	private String editionNo;
	private String downLoadPath;
	/**
	 * Starts false and changes only through setDownLoad; no other field here is touched when it
	 * flips.
	 */
	private boolean isDownLoad = false;

	public int getIsUpdate() {
		return isUpdate;
	}

	public void setIsUpdate(int isUpdate) {
		this.isUpdate = isUpdate;
	}

	public String getEditionTitle() {
		return editionTitle;
	}

	public void setEditionTitle(String editionTitle) {
		this.editionTitle = editionTitle;
	}

	public String getEditionContent() {
		return editionContent;
	}

	public void setEditionContent(String editionContent) {
		this.editionContent = editionContent;
	}

	public int getUpdateType() {
		return updateType;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public String getEditionNo() {
		return editionNo;
	}

	public void setEditionNo(String editionNo) {
		this.editionNo = editionNo;
	}

	public String getDownLoadPath() {
		return downLoadPath;
	}

	public void setDownLoadPath(String downLoadPath) {
		this.downLoadPath = downLoadPath;
	}

	/**
	 * Bean-style boolean accessors, so introspection sees a property named downLoad.
	 */
	public boolean isDownLoad() {
		return isDownLoad;
	}

	public void setDownLoad(boolean isDownLoad) {
		this.isDownLoad = isDownLoad;
	}

}
