/*
 * Parcelable holder of an account's name, picture URL and counts, all kept as strings. It is
 * written field by field and rebuilt through CREATOR on the receiving screen; fields never set
 * stay null.
 */
package com.prirara.followgram.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Account that followers are ordered for; travels between the screens as the "user" extra
 */
public class User implements Parcelable {
    private String username;
    private String userpicUrl;
    private String posts;
    private String followers;
    private String following;

    public User() {
    }

    /**
     * Reads must follow the order writeToParcel uses; swapping two would silently put, for
     * example, followers into posts.
     */
    private User(Parcel in) {
        this.username = in.readString();
        this.userpicUrl = in.readString();
        this.posts = in.readString();
        this.followers = in.readString();
        this.following = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to unparcel a User, for example through
     * getParcelableExtra("user").
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero: no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order, or adding a field here only, breaks the private constructor's
        // reads.
        dest.writeString(this.username);
        dest.writeString(this.userpicUrl);
        dest.writeString(this.posts);
        dest.writeString(this.followers);
        dest.writeString(this.following);
    }

    public String getUsername() {
        return this.username;
    }

    public String getUserpicUrl() {
        return this.userpicUrl;
    }

    public String getPosts() {
        return this.posts;
    }

    public String getFollowers() {
        return this.followers;
    }

    public String getFollowing() {
        return this.following;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserpicUrl(String userpicUrl) {
        this.userpicUrl = userpicUrl;
    }

    public void setPosts(String posts) {
        this.posts = posts;
    }

    public void setFollowers(String followers) {
        this.followers = followers;
    }

    public void setFollowing(String following) {
        this.following = following;
    }
}
