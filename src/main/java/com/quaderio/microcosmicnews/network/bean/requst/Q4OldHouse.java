/*
 * Collects search criteria: a keyword, min and max bounds for size and price, and several lists of
 * integer ids or flags, each with a plain getter and setter. The bounds are boxed Integer, so null
 * (left unset) stays distinct from 0.
 */
package com.quaderio.microcosmicnews.network.bean.requst;

import java.util.ArrayList;

public class Q4OldHouse {

    private String keyWord;
    /**
     * Null means no value was given; unboxing it into an int, for example int s = getSizeMin(),
     * throws NullPointerException.
     */
    private Integer sizeMin;
    private Integer sizeMax;
    /**
     * The setters do not compare a min with its max, so a min above the max is stored as given.
     */
    private Integer priceMin;
    private Integer priceMax;
    /**
     * Each list setter stores the caller's list reference, not a copy. Later changes to that list,
     * made by the caller or through the getter, show up in this object too. An unset list is null,
     * not empty.
     */
    private ArrayList<Integer> room;
    private ArrayList<Integer> isElevator;
    private ArrayList<Integer> isHeating;
    private ArrayList<Integer> quyuId;
    private ArrayList<Integer> huxingId;
    private ArrayList<Integer> chaoxiangId;
    private ArrayList<Integer> zhuangxiuId;
    /**
     * Text, unlike the integer lists above; null when unset.
     */
    private String isLike;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public Integer getSizeMin() {
        return sizeMin;
    }

    public void setSizeMin(Integer sizeMin) {
        this.sizeMin = sizeMin;
    }

    public Integer getSizeMax() {
        return sizeMax;
    }

    public void setSizeMax(Integer sizeMax) {
        this.sizeMax = sizeMax;
    }

    public Integer getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(Integer priceMin) {
        this.priceMin = priceMin;
    }

    public Integer getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(Integer priceMax) {
        this.priceMax = priceMax;
    }

    public ArrayList<Integer> getRoom() {
        return room;
    }

    public void setRoom(ArrayList<Integer> room) {
        this.room = room;
    }

    public ArrayList<Integer> getIsElevator() {
        return isElevator;
    }

    public void setIsElevator(ArrayList<Integer> isElevator) {
        this.isElevator = isElevator;
    }

    public ArrayList<Integer> getIsHeating() {
        return isHeating;
    }

    public void setIsHeating(ArrayList<Integer> isHeating) {
        this.isHeating = isHeating;
    }

    public ArrayList<Integer> getQuyuId() {
        return quyuId;
    }

    public void setQuyuId(ArrayList<Integer> quyuId) {
        this.quyuId = quyuId;
    }

    public ArrayList<Integer> getHuxingId() {
        return huxingId;
    }

    public void setHuxingId(ArrayList<Integer> huxingId) {
        this.huxingId = huxingId;
    }

    public ArrayList<Integer> getChaoxiangId() {
        return chaoxiangId;
    }

    public void setChaoxiangId(ArrayList<Integer> chaoxiangId) {
        this.chaoxiangId = chaoxiangId;
    }

    public ArrayList<Integer> getZhuangxiuId() {
        return zhuangxiuId;
    }

    public void setZhuangxiuId(ArrayList<Integer> zhuangxiuId) {
        this.zhuangxiuId = zhuangxiuId;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }
}
