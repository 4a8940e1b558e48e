package com.lordator.syz.db.dbentity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 推送的clientid
 */
@Entity
public class SaveClientid {
    //主键
    @Id
    private Long id;
    //推送clientid
    private String clientid;

    @Generated(hash = 1)
    public SaveClientid(Long id, String clientid) {
        this.id = id;
        this.clientid = clientid;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getClientid() {
        return this.clientid;
    }
    public void setClientid(String clientid) {
        this.clientid = clientid;
    }
}
