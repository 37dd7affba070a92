/*
 * Holds a set of optional string ids, text fields and flags that Gson can fill from JSON and that
 * Android can pass between components as a Parcelable. Two fields accept an alternate JSON key
 * through @SerializedName. writeToParcel and the Parcel constructor move every field in one fixed
 * sequence, and that sequence is the only thing tying the written values to the fields that read
 * them. Plain getters and setters expose each field, and nothing in the class checks or derives
 * one value from another.
 */
package com.syrefen.aikeyboard.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ParamsBean implements Parcelable {

    private String url;
    private String article_id;
    /**
     * Gson fills this from either a "posts_id" or a "post_id" key, and writes it back out as
     * "posts_id".
     */
    @SerializedName(value = "posts_id", alternate = "post_id")
    private String posts_id;
    private String match_id;
    private String comment_id;
    /**
     * Gson accepts either "region_id" or "region" on input, and writes "region_id" on output.
     */
    @SerializedName(value = "region_id", alternate = "region")
    private String region_id;
    private String navi_id;

    private String game_id;
    private String competition_id;
    private String competition_type;

    /**
     * The only int among the identifiers; it stays 0 when the JSON leaves it out or a setter never
     * runs.
     */
    private int webview_type;
    private String step;
    private String completed_times;
    private String total_times;

    private String title;
    private String message;
    private String thumbnail;
    private String tab_id;
    private String module_type;
    /**
     * The two boolean flags default to false, and the Parcel carries each one as a single byte.
     */
    private boolean need_login;
    private boolean force_binding_flag;
    private String bind_platform;

    public boolean isForce_binding_flag() {
        return force_binding_flag;
    }

    public void setForce_binding_flag(boolean force_binding_flag) {
        this.force_binding_flag = force_binding_flag;
    }

    public String getBind_platform() {
        return bind_platform;
    }

    public void setBind_platform(String bind_platform) {
        this.bind_platform = bind_platform;
    }

    public boolean isNeed_login() {
        return need_login;
    }

    public void setNeed_login(boolean need_login) {
        this.need_login = need_login;
    }

    public String getTab_id() {
        return tab_id;
    }

    public void setTab_id(String tab_id) {
        this.tab_id = tab_id;
    }

    public String getModule_type() {
        return module_type;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getCompleted_times() {
        return completed_times;
    }

    public void setCompleted_times(String completed_times) {
        this.completed_times = completed_times;
    }

    public String getTotal_times() {
        return total_times;
    }

    public void setTotal_times(String total_times) {
        this.total_times = total_times;
    }

    public int getWebview_type() {
        return webview_type;
    }

    public void setWebview_type(int webview_type) {
        this.webview_type = webview_type;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getCompetition_id() {
        return competition_id;
    }

    public void setCompetition_id(String competition_id) {
        this.competition_id = competition_id;
    }

    public String getCompetition_type() {
        return competition_type;
    }

    public void setCompetition_type(String competition_type) {
        this.competition_type = competition_type;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getPosts_id() {
        return posts_id;
    }

    public void setPosts_id(String posts_id) {
        this.posts_id = posts_id;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getNavi_id() {
        return navi_id;
    }

    public void setNavi_id(String navi_id) {
        this.navi_id = navi_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * Returning 0 tells Android the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores values without names, so this write order must match the read order in
        // the Parcel constructor exactly. tab_id follows game_id here rather than its declared
        // position, and both sides agree on that. A new field has to go in at the same point in
        // both methods.
        dest.writeString(this.url);
        dest.writeString(this.article_id);
        dest.writeString(this.posts_id);
        dest.writeString(this.match_id);
        dest.writeString(this.comment_id);
        dest.writeString(this.region_id);
        dest.writeString(this.navi_id);
        dest.writeString(this.game_id);
        dest.writeString(this.tab_id);
        dest.writeString(this.competition_id);
        dest.writeString(this.competition_type);
        // The int goes in with writeInt, so the reading side must call readInt at this same step
        // or every later value shifts.
        dest.writeInt(this.webview_type);
        dest.writeString(this.step);
        dest.writeString(this.completed_times);
        dest.writeString(this.total_times);
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeString(this.thumbnail);
        dest.writeString(this.module_type);
        // true is written as byte 1 and false as byte 0.
        dest.writeByte(this.need_login ? (byte) 1 : (byte) 0);
        dest.writeByte(this.force_binding_flag ? (byte) 1 : (byte) 0);
        dest.writeString(this.bind_platform);
    }

    /**
     * Leaves every string null, webview_type 0 and both flags false, for callers and Gson to fill
     * through the setters.
     */
    public ParamsBean() {
    }

    /**
     * Reads back in the same sequence writeToParcel used. Strings written as null come back as
     * null.
     */
    protected ParamsBean(Parcel in) {
        this.url = in.readString();
        this.article_id = in.readString();
        this.posts_id = in.readString();
        this.match_id = in.readString();
        this.comment_id = in.readString();
        this.region_id = in.readString();
        this.navi_id = in.readString();
        this.game_id = in.readString();
        this.tab_id = in.readString();
        this.competition_id = in.readString();
        this.competition_type = in.readString();
        this.webview_type = in.readInt();
        this.step = in.readString();
        this.completed_times = in.readString();
        this.total_times = in.readString();
        this.title = in.readString();
        this.message = in.readString();
        this.thumbnail = in.readString();
        this.module_type = in.readString();
        // Any non-zero byte becomes true, which matches the 1 that writeToParcel stores for true.
        this.need_login = in.readByte() != 0;
        this.force_binding_flag = in.readByte() != 0;
        this.bind_platform = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild ParamsBean instances from a Parcel and
     * to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<ParamsBean> CREATOR = new Parcelable.Creator<ParamsBean>() {
        @Override
        public ParamsBean createFromParcel(Parcel source) {
            return new ParamsBean(source);
        }

        @Override
        public ParamsBean[] newArray(int size) {
            return new ParamsBean[size];
        }
    };
}
