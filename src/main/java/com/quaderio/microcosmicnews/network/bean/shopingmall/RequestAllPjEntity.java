package com.quaderio.microcosmicnews.network.bean.shopingmall;

/**
 * Paged request for the evaluations of one goods, filtered by evaluation kind.
 */
public class RequestAllPjEntity extends PageEntity {

    goods goods;

    public void setGoods(RequestAllPjEntity.goods goods) {
        this.goods = goods;
    }

    public static class goods {
        private String id;
        private String evaluate;

        public void setId(String id) {
            this.id = id;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }
    }
}
