/*
 * Holds one large mutable record made of String, int and double values, a Date, several
 * Object-typed values and three lists of small nested records. Each accessor reads or overwrites
 * its own field with no validation, conversion or copying, so a bean shares its lists and its Date
 * with whoever set or read them. Unset fields keep Java defaults: null for references, 0 for ints
 * and 0.0 for doubles. The outer class and all three nested classes implement Serializable, but
 * writing an instance succeeds only if the values in the Object fields and the List
 * implementations used are serializable as well.
 */
package com.quaderio.microcosmicnews.network.bean.house;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 楼盘详情页
 *
 */

public class HouseDetailsBean implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
     * removing or retyping a field therefore changes it, and instances serialized before such a
     * change fail to deserialize with InvalidClassException.
     */
    private String xiaoshou;
    /**
     * latitude and longitude default to 0.0. A bean whose coordinates were never set therefore
     * reports the point 0.0, 0.0, which a reader cannot tell apart from a real zero value.
     */
    private double latitude;
    private String zhuangkuang;
    private String shangquan;
    private double longitude;
    private String hushu;
    /**
     * Typed Object, as are phone, xiaoshou_id, neibu, bieshu_fengge_id and the fields ending in
     * _other, so it can hold a value of any class. Code reading it must test the runtime type with
     * instanceof before casting, or a ClassCastException follows.
     */
    private Object quxian;
    private String kaipan;
    private String chengjianshang;
    private String ruzhu;
    private String jiegou;
    /**
     * Int fields read 0 until set, so an unset id cannot be told apart from an id of 0. Pairs with
     * related names, such as bank_id and bank_name or jianzhuceng_id and jianzhuceng_other, are
     * set separately, and nothing in this class keeps them consistent.
     */
    private int bank_id;
    /**
     * A String here but an int in AdverHouseBean. Copying between the two needs Integer.parseInt
     * or String.valueOf, and parseInt throws NumberFormatException on non-numeric text.
     */
    private String junjia;
    private String rongji;
    private String kaifashang;
    private String zhuangxiu;
    private String address;
    private String waiqiang;
    private String guwengongsi;
    private String bank_name;
    private String jianzhu_mianji;
    private String wuyegongsi;
    private int jianzhuceng_id;
    private String tuliao;
    private String name;
    /**
     * Object here, while FloorSalesmanBean.phone is a String, so a value cannot move between the
     * two without a cast or conversion.
     */
    private Object phone;
    private String zhoubian;
    private String qiangmian;
    private String zuidi;
    private String cainuan;
    private String diantijian;
    private int jianzhulou_id;
    private String kongtiao;
    private String dailishang;
    private String datang;
    private String menchuang;
    /**
     * java.util.Date is mutable and the accessors copy it neither in nor out. A caller that
     * changes the returned Date, for example with setTime, changes this bean's value as well. The
     * field is null until set.
     */
    private Date baojia_date;
    private String xinbaoxiang;
    private String ti_qiangmian;
    private String louxing;
    /**
     * Held as an Object beside the String field xiaoshou. Setting one leaves the other untouched.
     */
    private Object xiaoshou_id;
    private String yuanlindanwei;
    private String dianti;
    private String gongqi;
    private String cailiao;
    private String dimian;
    private String weilan;
    private String chewei_chushou;
    private String video_url;
    private String fengge;
    private String chanquan;
    private String miaoshu;
    private String zuigao;
    private int bieshu_type_id;
    private String dangqian;
    private Object bieshu_fengge_id;
    private String gongdian;
    private String tongxun;
    private String bieming;
    private String dongtai;
    private String jiaotong;
    private Object neibu;
    private String chufang;
    private int chanquan_id;
    private String jiagemiao;
    private String zhuzhai;
    private String id;
    private Object jianzhuceng_other;
    private String cankao;
    private String tuiguang;
    private String chanquan_miaoshu;
    private String kaigong;
    private String linshi;
    private String menjin;
    private String chewei;
    private int jieduan_id;
    private String chewei_chuzu;
    private int zonghu;
    private String zoulang;
    private String zhekou;
    private int huanxian_id;
    private String lvhua;
    private String pingmianmeiti;
    private Object jianzhulou_other;
    private String zhandi_mianji;
    private String jungong;
    private Object bieshu_type_other;
    private String cengxing;
    private String huanxian;
    private int zhuangxiu_id;
    private String wuyefei;
    private String anfang;
    private String jieduan;
    private String weishengjian;
    private String kaifa;
    private String dianshi;
    private String zhongshui;
    private String jingguansheiji;
    private int loudong;
    private String shoulou;
    private String biaoqian;
    private String jianjie;
    private String neiqiang;
    private String touzishang;
    private String xukezheng;
    private int zhuzhailei_id;
    /**
     * The three lists start as null, not as empty lists. Iterating one before its setter has run
     * throws NullPointerException, so code that may receive a partly filled bean should check for
     * null first.
     */
    private List<FloorSalesmanBean> floorSalesman;
    private List<FloorHouseBean> floorHouse;
    private List<FloorImgBean> floorImg;

    /**
     * Every accessor from here on returns or replaces one field as it is. None clamps, trims,
     * parses or copies, and the order of setter calls does not matter because no setter reads
     * another field.
     */
    public String getXiaoshou() {
        return xiaoshou;
    }

    public void setXiaoshou(String xiaoshou) {
        this.xiaoshou = xiaoshou;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getChewei_chushou() {
        return chewei_chushou;
    }

    public void setChewei_chushou(String chewei_chushou) {
        this.chewei_chushou = chewei_chushou;
    }

    public String getBiaoqian() {
        return biaoqian;
    }

    public void setBiaoqian(String biaoqian) {
        this.biaoqian = biaoqian;
    }

    public String getLvhua() {
        return lvhua;
    }

    public void setLvhua(String lvhua) {
        this.lvhua = lvhua;
    }

    public String getCengxing() {
        return cengxing;
    }

    public void setCengxing(String cengxing) {
        this.cengxing = cengxing;
    }

    public String getZhandi_mianji() {
        return zhandi_mianji;
    }

    public void setZhandi_mianji(String zhandi_mianji) {
        this.zhandi_mianji = zhandi_mianji;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getZoulang() {
        return zoulang;
    }

    public void setZoulang(String zoulang) {
        this.zoulang = zoulang;
    }

    public String getPingmianmeiti() {
        return pingmianmeiti;
    }

    public void setPingmianmeiti(String pingmianmeiti) {
        this.pingmianmeiti = pingmianmeiti;
    }

    public String getChewei_chuzu() {
        return chewei_chuzu;
    }

    public void setChewei_chuzu(String chewei_chuzu) {
        this.chewei_chuzu = chewei_chuzu;
    }

    public String getDongtai() {
        return dongtai;
    }

    public void setDongtai(String dongtai) {
        this.dongtai = dongtai;
    }

    public String getChengjianshang() {
        return chengjianshang;
    }

    public void setChengjianshang(String chengjianshang) {
        this.chengjianshang = chengjianshang;
    }

    public int getBank_id() {
        return bank_id;
    }

    public void setBank_id(int bank_id) {
        this.bank_id = bank_id;
    }

    public String getWeishengjian() {
        return weishengjian;
    }

    public void setWeishengjian(String weishengjian) {
        this.weishengjian = weishengjian;
    }

    public String getJunjia() {
        return junjia;
    }

    public void setJunjia(String junjia) {
        this.junjia = junjia;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJiegou() {
        return jiegou;
    }

    public void setJiegou(String jiegou) {
        this.jiegou = jiegou;
    }

    public String getJiaotong() {
        return jiaotong;
    }

    public void setJiaotong(String jiaotong) {
        this.jiaotong = jiaotong;
    }

    public String getZhekou() {
        return zhekou;
    }

    public void setZhekou(String zhekou) {
        this.zhekou = zhekou;
    }

    public int getHuanxian_id() {
        return huanxian_id;
    }

    public void setHuanxian_id(int huanxian_id) {
        this.huanxian_id = huanxian_id;
    }

    public String getDailishang() {
        return dailishang;
    }

    public void setDailishang(String dailishang) {
        this.dailishang = dailishang;
    }

    /**
     * Returns Object, so the caller decides how to interpret it. For example, a caller that
     * expects a String must test instanceof String before casting.
     */
    public Object getPhone() {
        return phone;
    }

    public void setPhone(Object phone) {
        this.phone = phone;
    }

    public Object getXiaoshou_id() {
        return xiaoshou_id;
    }

    public void setXiaoshou_id(Object xiaoshou_id) {
        this.xiaoshou_id = xiaoshou_id;
    }

    public String getShangquan() {
        return shangquan;
    }

    public void setShangquan(String shangquan) {
        this.shangquan = shangquan;
    }

    public String getWaiqiang() {
        return waiqiang;
    }

    public void setWaiqiang(String waiqiang) {
        this.waiqiang = waiqiang;
    }

    public String getCailiao() {
        return cailiao;
    }

    public void setCailiao(String cailiao) {
        this.cailiao = cailiao;
    }

    public String getShoulou() {
        return shoulou;
    }

    public void setShoulou(String shoulou) {
        this.shoulou = shoulou;
    }

    public String getXukezheng() {
        return xukezheng;
    }

    public void setXukezheng(String xukezheng) {
        this.xukezheng = xukezheng;
    }

    public String getBieming() {
        return bieming;
    }

    public void setBieming(String bieming) {
        this.bieming = bieming;
    }

    public String getZhuangxiu() {
        return zhuangxiu;
    }

    public void setZhuangxiu(String zhuangxiu) {
        this.zhuangxiu = zhuangxiu;
    }

    public int getZonghu() {
        return zonghu;
    }

    public void setZonghu(int zonghu) {
        this.zonghu = zonghu;
    }

    public String getChufang() {
        return chufang;
    }

    public void setChufang(String chufang) {
        this.chufang = chufang;
    }

    public String getChanquan_miaoshu() {
        return chanquan_miaoshu;
    }

    public void setChanquan_miaoshu(String chanquan_miaoshu) {
        this.chanquan_miaoshu = chanquan_miaoshu;
    }

    public String getFengge() {
        return fengge;
    }

    public void setFengge(String fengge) {
        this.fengge = fengge;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getMenchuang() {
        return menchuang;
    }

    public void setMenchuang(String menchuang) {
        this.menchuang = menchuang;
    }

    public int getBieshu_type_id() {
        return bieshu_type_id;
    }

    public void setBieshu_type_id(int bieshu_type_id) {
        this.bieshu_type_id = bieshu_type_id;
    }

    public String getKaigong() {
        return kaigong;
    }

    public void setKaigong(String kaigong) {
        this.kaigong = kaigong;
    }

    public String getDimian() {
        return dimian;
    }

    public void setDimian(String dimian) {
        this.dimian = dimian;
    }

    public String getZuigao() {
        return zuigao;
    }

    public void setZuigao(String zuigao) {
        this.zuigao = zuigao;
    }

    public Object getNeibu() {
        return neibu;
    }

    public void setNeibu(Object neibu) {
        this.neibu = neibu;
    }

    public String getJiagemiao() {
        return jiagemiao;
    }

    public void setJiagemiao(String jiagemiao) {
        this.jiagemiao = jiagemiao;
    }

    public String getNeiqiang() {
        return neiqiang;
    }

    public void setNeiqiang(String neiqiang) {
        this.neiqiang = neiqiang;
    }

    public String getWuyegongsi() {
        return wuyegongsi;
    }

    public void setWuyegongsi(String wuyegongsi) {
        this.wuyegongsi = wuyegongsi;
    }

    public String getChewei() {
        return chewei;
    }

    public void setChewei(String chewei) {
        this.chewei = chewei;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHushu() {
        return hushu;
    }

    public void setHushu(String hushu) {
        this.hushu = hushu;
    }

    public String getWuyefei() {
        return wuyefei;
    }

    public void setWuyefei(String wuyefei) {
        this.wuyefei = wuyefei;
    }

    public String getGongqi() {
        return gongqi;
    }

    public void setGongqi(String gongqi) {
        this.gongqi = gongqi;
    }

    public Object getJianzhulou_other() {
        return jianzhulou_other;
    }

    public void setJianzhulou_other(Object jianzhulou_other) {
        this.jianzhulou_other = jianzhulou_other;
    }

    public String getJingguansheiji() {
        return jingguansheiji;
    }

    public void setJingguansheiji(String jingguansheiji) {
        this.jingguansheiji = jingguansheiji;
    }

    public String getGongdian() {
        return gongdian;
    }

    public void setGongdian(String gongdian) {
        this.gongdian = gongdian;
    }

    public Object getJianzhuceng_other() {
        return jianzhuceng_other;
    }

    public void setJianzhuceng_other(Object jianzhuceng_other) {
        this.jianzhuceng_other = jianzhuceng_other;
    }

    public String getCankao() {
        return cankao;
    }

    public void setCankao(String cankao) {
        this.cankao = cankao;
    }

    public String getTuiguang() {
        return tuiguang;
    }

    public void setTuiguang(String tuiguang) {
        this.tuiguang = tuiguang;
    }

    public int getJianzhuceng_id() {
        return jianzhuceng_id;
    }

    public void setJianzhuceng_id(int jianzhuceng_id) {
        this.jianzhuceng_id = jianzhuceng_id;
    }

    /**
     * Returns the stored Date instance itself, not a copy, and returns null if it was never set.
     */
    public Date getBaojia_date() {
        return baojia_date;
    }

    public void setBaojia_date(Date baojia_date) {
        this.baojia_date = baojia_date;
    }

    public Object getQuxian() {
        return quxian;
    }

    public void setQuxian(Object quxian) {
        this.quxian = quxian;
    }

    public String getZuidi() {
        return zuidi;
    }

    public void setZuidi(String zuidi) {
        this.zuidi = zuidi;
    }

    public String getYuanlindanwei() {
        return yuanlindanwei;
    }

    public void setYuanlindanwei(String yuanlindanwei) {
        this.yuanlindanwei = yuanlindanwei;
    }

    public String getDiantijian() {
        return diantijian;
    }

    public void setDiantijian(String diantijian) {
        this.diantijian = diantijian;
    }

    public int getJianzhulou_id() {
        return jianzhulou_id;
    }

    public void setJianzhulou_id(int jianzhulou_id) {
        this.jianzhulou_id = jianzhulou_id;
    }

    public String getZhuzhai() {
        return zhuzhai;
    }

    public void setZhuzhai(String zhuzhai) {
        this.zhuzhai = zhuzhai;
    }

    public String getKongtiao() {
        return kongtiao;
    }

    public void setKongtiao(String kongtiao) {
        this.kongtiao = kongtiao;
    }

    public String getLouxing() {
        return louxing;
    }

    public void setLouxing(String louxing) {
        this.louxing = louxing;
    }

    public String getWeilan() {
        return weilan;
    }

    public void setWeilan(String weilan) {
        this.weilan = weilan;
    }

    public String getKaifashang() {
        return kaifashang;
    }

    public void setKaifashang(String kaifashang) {
        this.kaifashang = kaifashang;
    }

    public Object getBieshu_type_other() {
        return bieshu_type_other;
    }

    public void setBieshu_type_other(Object bieshu_type_other) {
        this.bieshu_type_other = bieshu_type_other;
    }

    public String getRuzhu() {
        return ruzhu;
    }

    public void setRuzhu(String ruzhu) {
        this.ruzhu = ruzhu;
    }

    public String getJungong() {
        return jungong;
    }

    public void setJungong(String jungong) {
        this.jungong = jungong;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getZhongshui() {
        return zhongshui;
    }

    public void setZhongshui(String zhongshui) {
        this.zhongshui = zhongshui;
    }

    public String getDianshi() {
        return dianshi;
    }

    public void setDianshi(String dianshi) {
        this.dianshi = dianshi;
    }

    public String getAnfang() {
        return anfang;
    }

    public void setAnfang(String anfang) {
        this.anfang = anfang;
    }

    public String getHuanxian() {
        return huanxian;
    }

    public void setHuanxian(String huanxian) {
        this.huanxian = huanxian;
    }

    public String getZhoubian() {
        return zhoubian;
    }

    public void setZhoubian(String zhoubian) {
        this.zhoubian = zhoubian;
    }

    public String getZhuangkuang() {
        return zhuangkuang;
    }

    public void setZhuangkuang(String zhuangkuang) {
        this.zhuangkuang = zhuangkuang;
    }

    public String getTi_qiangmian() {
        return ti_qiangmian;
    }

    public void setTi_qiangmian(String ti_qiangmian) {
        this.ti_qiangmian = ti_qiangmian;
    }

    public Object getBieshu_fengge_id() {
        return bieshu_fengge_id;
    }

    public void setBieshu_fengge_id(Object bieshu_fengge_id) {
        this.bieshu_fengge_id = bieshu_fengge_id;
    }

    public String getRongji() {
        return rongji;
    }

    public void setRongji(String rongji) {
        this.rongji = rongji;
    }

    public String getXinbaoxiang() {
        return xinbaoxiang;
    }

    public void setXinbaoxiang(String xinbaoxiang) {
        this.xinbaoxiang = xinbaoxiang;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMenjin() {
        return menjin;
    }

    public void setMenjin(String menjin) {
        this.menjin = menjin;
    }

    public String getJieduan() {
        return jieduan;
    }

    public void setJieduan(String jieduan) {
        this.jieduan = jieduan;
    }

    public String getTouzishang() {
        return touzishang;
    }

    public void setTouzishang(String touzishang) {
        this.touzishang = touzishang;
    }

    public String getLinshi() {
        return linshi;
    }

    public void setLinshi(String linshi) {
        this.linshi = linshi;
    }

    public String getChanquan() {
        return chanquan;
    }

    public void setChanquan(String chanquan) {
        this.chanquan = chanquan;
    }

    public int getJieduan_id() {
        return jieduan_id;
    }

    public void setJieduan_id(int jieduan_id) {
        this.jieduan_id = jieduan_id;
    }

    public String getJianjie() {
        return jianjie;
    }

    public void setJianjie(String jianjie) {
        this.jianjie = jianjie;
    }

    public String getDatang() {
        return datang;
    }

    public void setDatang(String datang) {
        this.datang = datang;
    }

    public String getGuwengongsi() {
        return guwengongsi;
    }

    public void setGuwengongsi(String guwengongsi) {
        this.guwengongsi = guwengongsi;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getKaifa() {
        return kaifa;
    }

    public void setKaifa(String kaifa) {
        this.kaifa = kaifa;
    }

    public String getTongxun() {
        return tongxun;
    }

    public void setTongxun(String tongxun) {
        this.tongxun = tongxun;
    }

    public String getQiangmian() {
        return qiangmian;
    }

    public void setQiangmian(String qiangmian) {
        this.qiangmian = qiangmian;
    }

    public String getJianzhu_mianji() {
        return jianzhu_mianji;
    }

    public void setJianzhu_mianji(String jianzhu_mianji) {
        this.jianzhu_mianji = jianzhu_mianji;
    }

    public int getChanquan_id() {
        return chanquan_id;
    }

    public void setChanquan_id(int chanquan_id) {
        this.chanquan_id = chanquan_id;
    }

    public String getKaipan() {
        return kaipan;
    }

    public void setKaipan(String kaipan) {
        this.kaipan = kaipan;
    }

    public String getCainuan() {
        return cainuan;
    }

    public void setCainuan(String cainuan) {
        this.cainuan = cainuan;
    }

    public String getTuliao() {
        return tuliao;
    }

    public void setTuliao(String tuliao) {
        this.tuliao = tuliao;
    }

    public int getZhuzhailei_id() {
        return zhuzhailei_id;
    }

    public void setZhuzhailei_id(int zhuzhailei_id) {
        this.zhuzhailei_id = zhuzhailei_id;
    }

    public int getLoudong() {
        return loudong;
    }

    public void setLoudong(int loudong) {
        this.loudong = loudong;
    }

    public String getDangqian() {
        return dangqian;
    }

    public void setDangqian(String dangqian) {
        this.dangqian = dangqian;
    }

    public String getDianti() {
        return dianti;
    }

    public void setDianti(String dianti) {
        this.dianti = dianti;
    }

    public int getZhuangxiu_id() {
        return zhuangxiu_id;
    }

    public void setZhuangxiu_id(int zhuangxiu_id) {
        this.zhuangxiu_id = zhuangxiu_id;
    }

    /**
     * Returns the live list. Adding or removing entries through it alters this bean, and it is
     * null if setFloorSalesman was never called or was passed null.
     */
    public List<FloorSalesmanBean> getFloorSalesman() {
        return floorSalesman;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list are
     * visible here. The same holds for setFloorHouse and setFloorImg.
     */
    public void setFloorSalesman(List<FloorSalesmanBean> floorSalesman) {
        this.floorSalesman = floorSalesman;
    }

    public List<FloorHouseBean> getFloorHouse() {
        return floorHouse;
    }

    public void setFloorHouse(List<FloorHouseBean> floorHouse) {
        this.floorHouse = floorHouse;
    }

    public List<FloorImgBean> getFloorImg() {
        return floorImg;
    }

    public void setFloorImg(List<FloorImgBean> floorImg) {
        this.floorImg = floorImg;
    }

    /**
     * Implements Serializable because the outer class holds a list of these. Without it,
     * serializing a HouseDetailsBean with a non-empty floorSalesman list would throw
     * NotSerializableException.
     */
    public static class FloorSalesmanBean implements Serializable {

        private String id;
        private String name;
        private String wechat;
        private String phone;
        private String photo_url;
        /**
         * The only int field in this class, so it reads 0 when unset, while every other field
         * reads null.
         */
        private int work;
        private String email;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getWork() {
            return work;
        }

        public void setWork(int work) {
            this.work = work;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPhoto_url() {
            return photo_url;
        }

        public void setPhoto_url(String photo_url) {
            this.photo_url = photo_url;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }

    /**
     * Serializable for the same reason as FloorSalesmanBean. Every field, including price and
     * size, is a String, so arithmetic or numeric ordering needs parsing first. Compared as text,
     * "100" orders before "90" because '1' precedes '9'.
     */
    public static class FloorHouseBean implements Serializable {

        private String floor_name;
        private String img_url;
        private String price;
        private String toilet;
        private String room;
        private String size;
        private String office;
        private String branch;

        public String getFloor_name() {
            return floor_name;
        }

        public void setFloor_name(String floor_name) {
            this.floor_name = floor_name;
        }

        public String getToilet() {
            return toilet;
        }

        public void setToilet(String toilet) {
            this.toilet = toilet;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOffice() {
            return office;
        }

        public void setOffice(String office) {
            this.office = office;
        }

        public String getBranch() {
            return branch;
        }

        public void setBranch(String branch) {
            this.branch = branch;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }
    }

    /**
     * Serializable so that the floorImg list can be written with the outer bean. img_type is an
     * int that reads 0 until set, so an entry whose type was never assigned looks the same as one
     * with type 0.
     */
    public static class FloorImgBean implements Serializable {

        private String img_name;
        private String img_url;
        private int img_type;

        public int getImg_type() {
            return img_type;
        }

        public void setImg_type(int img_type) {
            this.img_type = img_type;
        }

        public String getImg_name() {
            return img_name;
        }

        public void setImg_name(String img_name) {
            this.img_name = img_name;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

    }
}
