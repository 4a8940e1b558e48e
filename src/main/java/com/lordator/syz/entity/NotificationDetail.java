/*
 * Holds a notification's body, creation date and title as strings, with a placeholder substituted
 * only for an empty title.
 */
package com.lordator.syz.entity;

import android.text.TextUtils;

public class NotificationDetail {

        /**
         * Body : 通知
         * CreateDate : 2019-08-29
         * Title : 标题
         */

        private String Body;
        private String CreateDate;
        private String Title;

        public String getBody() {
                return Body;
        }

        public void setBody(String Body) {
                this.Body = Body;
        }

        public String getCreateDate() {
                return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
        }

        /**
         * When Title is null or empty (TextUtils.isEmpty), the getter writes "- -" into the field
         * and returns it, so the field itself keeps the placeholder afterwards; the body and date
         * getters apply no such default.
         */
        public String getTitle() {
                if(TextUtils.isEmpty(Title)){
                        return Title="- -";
                }
                return Title;
        }

        public void setTitle(String Title) {
                this.Title = Title;
        }

}
