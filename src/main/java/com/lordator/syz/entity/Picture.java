/*
 * Groups the pictures that share one upload time. UpTime is the group key and Pictures lists the
 * nested entries, each with its own id, image address, menu name and status.
 */
package com.lordator.syz.entity;

import java.util.List;

/**
 * 同一上传时间的一组随访图片
 */
public class Picture {

    /**
     * UpTime : 2020-07-22 16:43:32
     * Pictures : [{"Id":"P1","ImgUrl":"http://host/upload/1.jpg","MenuName":"血常规","PictureStatus":0}]
     */

    private String UpTime;
    private List<PicturesBean> Pictures;

    public String getUpTime() {
        return UpTime;
    }

    /**
     * Returns the stored list itself, which is null until set, so a caller that changes it changes
     * this group.
     */
    public List<PicturesBean> getPictures() {
        return Pictures;
    }

    public static class PicturesBean {
        /**
         * Id : P1
         * ImgUrl : http://host/upload/1.jpg
         * MenuName : 血常规
         * PictureStatus : 0
         */

        private String Id;
        private String ImgUrl;
        private String MenuName;
        private int PictureStatus;

        public String getId() {
            return Id;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getMenuName() {
            return MenuName;
        }

        public int getPictureStatus() {
            return PictureStatus;
        }
    }
}
