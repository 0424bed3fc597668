/*
 * Routes send straight to the syncSend hook on the caller's thread, so send returns only after the
 * subclass finishes.
 */
package com.pririvan.common.mail.service.spi;

import com.pririvan.common.mail.pojo.Email;

/**
 *同步发送邮件
 * 
 */
public abstract class AbstractSyncEmailService implements EmailService{

    @Override
    public void send(Email email) {
        syncSend(email);
    }
    
    /**
     * 
     * 同步发送邮件
     *
     * @param email
     */
    protected abstract void syncSend(Email email);

}
