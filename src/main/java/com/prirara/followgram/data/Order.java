/*
 * Plain mutable record of one order: a username, integer counts of diamonds, followers and
 * redeemed, and an order ID, each read and written only through its getter and setter.
 */
package com.prirara.followgram.data;

public class Order {
    private int diamonds = 0;
    private int followers = 0;
    private int orderID;
    private int redeemed = 0;
    /**
     * Null until setUsername is called.
     */
    private String username;

    public int getDiamonds() {
        return this.diamonds;
    }

    public int getFollowers() {
        return this.followers;
    }

    public int getOrderID() {
        return this.orderID;
    }

    public int getRedeemed() {
        return this.redeemed;
    }

    public String getUsername() {
        return this.username;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    /**
     * Stores the value as given, with no check against followers or diamonds.
     */
    public void setRedeemed(int redeemed) {
        this.redeemed = redeemed;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
