/*
 * Holds one tag as four text fields, a code, name, description and picture reference, read and
 * written through plain accessors; any field never set stays null.
 */
package com.solranex.etrip.vo;

/**
 * 自驾游标签
 */
public class TagsItem {
    private String code;
    private String tagName;
    private String tagDesc;
    private String tagPic;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagDesc() {
        return tagDesc;
    }

    public void setTagDesc(String tagDesc) {
        this.tagDesc = tagDesc;
    }

    public String getTagPic() {
        return tagPic;
    }

    public void setTagPic(String tagPic) {
        this.tagPic = tagPic;
    }
}
