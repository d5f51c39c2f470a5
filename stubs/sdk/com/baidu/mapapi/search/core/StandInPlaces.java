// Stand-in data for the Baidu search stand-ins (not a class of the Baidu SDK, which answers from
// Baidu's servers): a small built-in list of invented places, which the stand-in PoiSearch and
// GeoCoder answer from. The places lie around the default location in Tianjin (和平区, 南京路) and
// around the houses of the replacement server's seed data (南开区, 河西区, 滨海新区 in Tianjin;
// 朝阳区, 海淀区 in Beijing): metro stations, bus stops, schools, hospitals, banks, restaurants and
// shops.
//  - nearby(centre, radius, keyword): the places within radius metres of the centre that match the
//    keyword (in the name, the tag, the address, or a category word such as 地铁, 公交, 学校, 医院,
//    银行, 餐厅, 商场), nearest first; each is a new PoiInfo;
//  - locate(city, address): the location of the place with that address (or name) in that city,
//    null if there is none; cityCentre(city): the centre of 天津 or 北京, null for other cities.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class StandInPlaces {
    private static final String TJ = "天津市";
    private static final String BJ = "北京市";

    /** Category: tag, POI type, and the words a keyword may name it by. */
    private enum Kind {
        SUBWAY("交通设施;地铁站", PoiInfo.POITYPE.SUBWAY_STATION, "地铁", "地铁站", "轨道交通", "交通", "出行"),
        BUS("交通设施;公交车站", PoiInfo.POITYPE.BUS_STATION, "公交", "公交站", "公交车站", "交通", "出行"),
        SCHOOL("教育培训;学校", PoiInfo.POITYPE.POINT, "学校", "小学", "中学", "教育"),
        HOSPITAL("医疗;综合医院", PoiInfo.POITYPE.POINT, "医院", "医疗", "看病"),
        BANK("金融;银行", PoiInfo.POITYPE.POINT, "银行", "金融", "atm"),
        FOOD("美食;中餐厅", PoiInfo.POITYPE.POINT, "餐厅", "美食", "餐饮", "饭店"),
        SHOP("购物;购物中心", PoiInfo.POITYPE.POINT, "商场", "购物", "超市", "商店");

        final String tag;
        final PoiInfo.POITYPE type;
        final String[] words;

        Kind(String tag, PoiInfo.POITYPE type, String... words) {
            this.tag = tag;
            this.type = type;
            this.words = words;
        }
    }

    private static final class Place {
        final Kind kind;
        final String name;
        final String city;
        final String area;
        final String address;
        final double lat;
        final double lng;
        final String phone;

        Place(Kind kind, String name, String city, String area, String address, double lat, double lng, String phone) {
            this.kind = kind;
            this.name = name;
            this.city = city;
            this.area = area;
            this.address = address;
            this.lat = lat;
            this.lng = lng;
            this.phone = phone;
        }
    }

    private static final List<Place> PLACES = new ArrayList<>();

    static {
        // 和平区: the default location (南京路) and the houses around 南京路 and 五大道
        add(Kind.SUBWAY, "营口道站", TJ, "和平区", "和平区南京路营口道口", 39.1238, 117.2008, "");
        add(Kind.SUBWAY, "小白楼站", TJ, "和平区", "和平区南京路曲阜道口", 39.1180, 117.2110, "");
        add(Kind.SUBWAY, "西康路站", TJ, "和平区", "和平区西康路南京路口", 39.1150, 117.1890, "");
        add(Kind.BUS, "南京路营口道公交站", TJ, "和平区", "和平区南京路(营口道站)", 39.1228, 117.2030, "");
        add(Kind.BUS, "睦南道公交站", TJ, "和平区", "和平区睦南道(马场道站)", 39.1128, 117.1950, "");
        add(Kind.SCHOOL, "津和第一小学", TJ, "和平区", "和平区岳阳道12号", 39.1210, 117.1980, "022-23300101");
        add(Kind.SCHOOL, "五大道中学", TJ, "和平区", "和平区睦南道88号", 39.1120, 117.1925, "022-23300102");
        add(Kind.HOSPITAL, "和平区中心医院", TJ, "和平区", "和平区多伦道66号", 39.1275, 117.2050, "022-23300201");
        add(Kind.BANK, "海河银行(南京路支行)", TJ, "和平区", "和平区南京路201号", 39.1245, 117.2040, "022-23300301");
        add(Kind.BANK, "津城银行(五大道支行)", TJ, "和平区", "和平区马场道30号", 39.1140, 117.1960, "022-23300302");
        add(Kind.FOOD, "南京路小馆", TJ, "和平区", "和平区南京路219号", 39.1250, 117.2060, "022-23300401");
        add(Kind.FOOD, "五大道西餐厅", TJ, "和平区", "和平区重庆道55号", 39.1160, 117.1970, "022-23300402");
        add(Kind.SHOP, "和平商厦", TJ, "和平区", "和平区和平路168号", 39.1290, 117.2020, "022-23300501");
        // 南开区: 白堤路 / 鞍山西道 and 红旗南路 / 复康路
        add(Kind.SUBWAY, "鞍山西道站", TJ, "南开区", "南开区白堤路鞍山西道口", 39.1095, 117.1670, "");
        add(Kind.SUBWAY, "复康路站", TJ, "南开区", "南开区红旗南路复康路口", 39.0850, 117.1530, "");
        add(Kind.BUS, "白堤路公交站", TJ, "南开区", "南开区白堤路(鞍山西道站)", 39.1080, 117.1640, "");
        add(Kind.BUS, "红旗南路公交站", TJ, "南开区", "南开区红旗南路(复康路站)", 39.0840, 117.1500, "");
        add(Kind.SCHOOL, "白堤路中学", TJ, "南开区", "南开区白堤路100号", 39.1070, 117.1620, "022-27300101");
        add(Kind.SCHOOL, "南开学府小学", TJ, "南开区", "南开区红旗南路20号", 39.0900, 117.1560, "022-27300102");
        add(Kind.HOSPITAL, "南开区中医医院", TJ, "南开区", "南开区鞍山西道150号", 39.1040, 117.1700, "022-27300201");
        add(Kind.HOSPITAL, "复康医院", TJ, "南开区", "南开区复康路35号", 39.0820, 117.1560, "022-27300202");
        add(Kind.BANK, "海河银行(白堤路支行)", TJ, "南开区", "南开区白堤路66号", 39.1100, 117.1635, "022-27300301");
        add(Kind.BANK, "津城银行(红旗南路支行)", TJ, "南开区", "南开区红旗南路58号", 39.0860, 117.1490, "022-27300302");
        add(Kind.FOOD, "鞍山道饺子馆", TJ, "南开区", "南开区鞍山西道201号", 39.1110, 117.1680, "022-27300401");
        add(Kind.FOOD, "红旗南路火锅", TJ, "南开区", "南开区红旗南路77号", 39.0830, 117.1530, "022-27300402");
        add(Kind.SHOP, "南开购物中心", TJ, "南开区", "南开区鞍山西道300号", 39.1060, 117.1690, "022-27300501");
        // 河西区: 友谊路 / 围堤道
        add(Kind.SUBWAY, "友谊路站", TJ, "河西区", "河西区友谊路围堤道口", 39.0965, 117.2240, "");
        add(Kind.BUS, "围堤道公交站", TJ, "河西区", "河西区围堤道(友谊路站)", 39.0945, 117.2270, "");
        add(Kind.SCHOOL, "友谊路小学", TJ, "河西区", "河西区友谊路12号", 39.0980, 117.2210, "022-28300101");
        add(Kind.HOSPITAL, "河西区人民医院", TJ, "河西区", "河西区围堤道120号", 39.0920, 117.2300, "022-28300201");
        add(Kind.BANK, "海河银行(友谊路支行)", TJ, "河西区", "河西区友谊路40号", 39.0970, 117.2265, "022-28300301");
        add(Kind.FOOD, "围堤道川菜馆", TJ, "河西区", "河西区围堤道88号", 39.0940, 117.2230, "022-28300401");
        add(Kind.SHOP, "友谊商厦", TJ, "河西区", "河西区友谊路21号", 39.0990, 117.2280, "022-28300501");
        // 滨海新区: 中新生态城
        add(Kind.SUBWAY, "生态城站", TJ, "滨海新区", "滨海新区中新生态城中央大道", 39.1420, 117.7460, "");
        add(Kind.BUS, "和畅路公交站", TJ, "滨海新区", "滨海新区和畅路(生态城站)", 39.1395, 117.7420, "");
        add(Kind.SCHOOL, "生态城实验学校", TJ, "滨海新区", "滨海新区和畅路1号", 39.1450, 117.7400, "022-66300101");
        add(Kind.HOSPITAL, "生态城医院", TJ, "滨海新区", "滨海新区和旭路9号", 39.1360, 117.7480, "022-66300201");
        add(Kind.BANK, "津城银行(生态城支行)", TJ, "滨海新区", "滨海新区中央大道18号", 39.1410, 117.7450, "022-66300301");
        add(Kind.FOOD, "和畅路海鲜餐厅", TJ, "滨海新区", "滨海新区和畅路26号", 39.1385, 117.7445, "022-66300401");
        add(Kind.SHOP, "生态城购物中心", TJ, "滨海新区", "滨海新区中央大道60号", 39.1430, 117.7410, "022-66300501");
        // 朝阳区: 东三环中路
        add(Kind.SUBWAY, "东三环中路站", BJ, "朝阳区", "朝阳区东三环中路地铁站", 39.9150, 116.4600, "");
        add(Kind.BUS, "东三环中路公交站", BJ, "朝阳区", "朝阳区东三环中路(公交站)", 39.9135, 116.4625, "");
        add(Kind.SCHOOL, "朝阳实验小学", BJ, "朝阳区", "朝阳区光华路5号", 39.9170, 116.4580, "010-65300101");
        add(Kind.HOSPITAL, "朝阳区中心医院", BJ, "朝阳区", "朝阳区东三环中路39号", 39.9110, 116.4650, "010-65300201");
        add(Kind.BANK, "京华银行(东三环支行)", BJ, "朝阳区", "朝阳区东三环中路7号", 39.9145, 116.4630, "010-65300301");
        add(Kind.FOOD, "三环小馆", BJ, "朝阳区", "朝阳区光华路12号", 39.9160, 116.4640, "010-65300401");
        add(Kind.SHOP, "东三环购物中心", BJ, "朝阳区", "朝阳区东三环中路1号", 39.9125, 116.4595, "010-65300501");
        // 海淀区: 中关村南大街
        add(Kind.SUBWAY, "中关村南站", BJ, "海淀区", "海淀区中关村南大街地铁站", 39.9580, 116.3260, "");
        add(Kind.BUS, "中关村南大街公交站", BJ, "海淀区", "海淀区中关村南大街(公交站)", 39.9600, 116.3245, "");
        add(Kind.SCHOOL, "海淀书香小学", BJ, "海淀区", "海淀区中关村南大街20号", 39.9620, 116.3230, "010-62300101");
        add(Kind.HOSPITAL, "海淀区中心医院", BJ, "海淀区", "海淀区中关村南大街60号", 39.9560, 116.3280, "010-62300201");
        add(Kind.BANK, "京华银行(中关村支行)", BJ, "海淀区", "海淀区中关村南大街31号", 39.9590, 116.3270, "010-62300301");
        add(Kind.FOOD, "书香苑面馆", BJ, "海淀区", "海淀区中关村南大街45号", 39.9605, 116.3265, "010-62300401");
        add(Kind.SHOP, "中关村数码商场", BJ, "海淀区", "海淀区中关村南大街2号", 39.9615, 116.3290, "010-62300501");
    }

    private StandInPlaces() {
    }

    private static void add(Kind kind, String name, String city, String area, String address, double lat, double lng, String phone) {
        PLACES.add(new Place(kind, name, city, area, address, lat, lng, phone));
    }

    /** The matching places within radius metres of centre, nearest first (new PoiInfo each). */
    public static List<PoiInfo> nearby(final LatLng centre, int radius, String keyword) {
        List<Place> found = new ArrayList<>();
        if (centre == null || keyword == null || keyword.trim().isEmpty()) {
            return new ArrayList<>();
        }
        for (Place place : PLACES) {
            if (matches(place, keyword.trim()) && DistanceUtil.getDistance(centre, location(place)) <= radius) {
                found.add(place);
            }
        }
        Collections.sort(found, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(DistanceUtil.getDistance(centre, location(a)),
                        DistanceUtil.getDistance(centre, location(b)));
            }
        });
        List<PoiInfo> out = new ArrayList<>();
        for (Place place : found) {
            out.add(toPoi(place));
        }
        return out;
    }

    /** The location of the place with this address (or name) in this city; null if none. */
    public static LatLng locate(String city, String address) {
        if (address == null || address.trim().isEmpty()) {
            return null;
        }
        for (Place place : PLACES) {
            boolean sameCity = city == null || city.trim().isEmpty() || cityName(place.city).equals(cityName(city));
            if (sameCity && (place.address.equals(address.trim()) || place.name.equals(address.trim()))) {
                return location(place);
            }
        }
        return null;
    }

    /** The centre of 天津 or 北京 (with or without 市); null for other cities. */
    public static LatLng cityCentre(String city) {
        if (city == null) {
            return null;
        }
        if (cityName(city).equals(cityName(TJ))) {
            return new LatLng(39.1256, 117.2072);
        }
        if (cityName(city).equals(cityName(BJ))) {
            return new LatLng(39.9150, 116.4040);
        }
        return null;
    }

    private static String cityName(String city) {
        String name = city.trim();
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }

    private static boolean matches(Place place, String keyword) {
        String key = keyword.toLowerCase(Locale.ROOT);
        if (place.name.contains(keyword) || place.address.contains(keyword) || place.kind.tag.contains(keyword)) {
            return true;
        }
        for (String word : place.kind.words) {
            if (word.equals(key)) {
                return true;
            }
        }
        return false;
    }

    private static LatLng location(Place place) {
        return new LatLng(place.lat, place.lng);
    }

    private static PoiInfo toPoi(Place place) {
        PoiInfo poi = new PoiInfo();
        poi.name = place.name;
        poi.uid = "standin-" + Integer.toHexString(0x1000 + PLACES.indexOf(place));
        poi.address = place.address;
        poi.province = place.city;
        poi.city = place.city;
        poi.area = place.area;
        poi.phoneNum = place.phone;
        poi.tag = place.kind.tag;
        poi.type = place.kind.type;
        poi.location = location(place);
        poi.detail = 1;
        return poi;
    }
}
