/*
 * Describes an in-app banner read from JSON: id, title, description, expiration date as text, an
 * active flag, image URL, body, link URL with an external flag, platform, and a local closed flag.
 * Public getters and setters never touch fields directly but call the realmGet$/realmSet$
 * overrides, so a subclass implementing RealmObjectProxy can replace those to redirect storage,
 * and the constructor starts such a subclass's object context. Being Serializable, its
 * non-transient fields, isClosed included, take part in Java serialization.
 */
package com.talvenia.selravio.data.models.inappcommunications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.AnnouncementFieldAccess;
import unnamed.RealmObjectProxy;
import unnamed.RealmObjectUtils;

public class InAppBannerDTO extends RealmObjectUtils implements AnnouncementFieldAccess, Serializable {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * Kept as raw text; nothing here parses it or compares it with the current time.
     */
    @Expose
    @SerializedName("expiration_date")
    private String expirationDate;
    /**
     * Primitive, so when the key is absent it keeps the default false; linkExternal behaves the
     * same way.
     */
    @Expose
    @SerializedName("active")
    private boolean active;
    @Expose
    @SerializedName("background_image_url")
    private String backgroundImageUrl;
    @Expose
    @SerializedName("body")
    private String body;
    @Expose
    @SerializedName("link_url")
    private String linkUrl;
    @Expose
    @SerializedName("link_external")
    private boolean linkExternal;
    @Expose
    @SerializedName("platform")
    private String platform;

    private boolean isClosed;

    public InAppBannerDTO() {
        // proxy subclasses set up their object context on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).initObjectContext();
        }
    }

    /**
     * Named getActive rather than isActive; like every public accessor here it reads through
     * realmGet$active, so an overriding subclass decides the value.
     */
    public boolean getActive() {
        return realmGet$active();
    }

    public String getBackgroundImageUrl() {
        return realmGet$backgroundImageUrl();
    }

    public String getBody() {
        return realmGet$body();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public String getExpirationDate() {
        return realmGet$expirationDate();
    }

    public Integer getId() {
        return realmGet$id();
    }

    public boolean getLinkExternal() {
        return realmGet$linkExternal();
    }

    public String getLinkUrl() {
        return realmGet$linkUrl();
    }

    public String getPlatform() {
        return realmGet$platform();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setActive(boolean active) {
        realmSet$active(active);
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        realmSet$backgroundImageUrl(backgroundImageUrl);
    }

    public void setBody(String body) {
        realmSet$body(body);
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setExpirationDate(String expirationDate) {
        realmSet$expirationDate(expirationDate);
    }

    public void setId(Integer id) {
        realmSet$id(id);
    }

    public void setLinkExternal(boolean linkExternal) {
        realmSet$linkExternal(linkExternal);
    }

    public void setLinkUrl(String linkUrl) {
        realmSet$linkUrl(linkUrl);
    }

    public void setPlatform(String platform) {
        realmSet$platform(platform);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    /**
     * Bean property closed is backed by the field isClosed through realmGet$isClosed and
     * realmSet$isClosed.
     */
    public boolean isClosed() {
        return realmGet$isClosed();
    }

    public void setClosed(boolean closed) {
        realmSet$isClosed(closed);
    }

    /**
     * These overrides are the only methods here that read or write the fields; since the public
     * accessors delegate to them, overriding one changes what the matching getter returns and
     * where its setter stores.
     */
    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public String realmGet$expirationDate() {
        return expirationDate;
    }

    @Override
    public void realmSet$expirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public void realmSet$active(boolean active) {
        this.active = active;
    }

    @Override
    public String realmGet$backgroundImageUrl() {
        return backgroundImageUrl;
    }

    @Override
    public void realmSet$backgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    @Override
    public String realmGet$body() {
        return body;
    }

    @Override
    public void realmSet$body(String body) {
        this.body = body;
    }

    @Override
    public String realmGet$linkUrl() {
        return linkUrl;
    }

    @Override
    public void realmSet$linkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    @Override
    public boolean realmGet$linkExternal() {
        return linkExternal;
    }

    @Override
    public void realmSet$linkExternal(boolean linkExternal) {
        this.linkExternal = linkExternal;
    }

    @Override
    public String realmGet$platform() {
        return platform;
    }

    @Override
    public void realmSet$platform(String platform) {
        this.platform = platform;
    }

    @Override
    public boolean realmGet$isClosed() {
        return isClosed;
    }

    @Override
    public void realmSet$isClosed(boolean isClosed) {
        this.isClosed = isClosed;
    }
}
