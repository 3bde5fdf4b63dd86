/*
 * Stand-in for XUpdate's UpdateEntity (com.xuexiang.xupdate.entity.UpdateEntity), which no registry
 * serves: the version the update dialog shows. Only the members the app reads, with their setters.
 */
package com.xuexiang.xupdate.entity;

public class UpdateEntity {
    private boolean force;
    private String versionName;
    private String updateContent;

    public boolean isForce() {
        return force;
    }

    public UpdateEntity setForce(boolean force) {
        this.force = force;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public UpdateEntity setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }
}
