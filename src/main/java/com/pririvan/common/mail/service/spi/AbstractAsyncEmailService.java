/*
 * Routes send to the asyncSend hook. With Spring async processing enabled and the call made
 * through a proxy, the caller returns at once while an executor performs the send.
 */
package com.pririvan.common.mail.service.spi;

import com.pririvan.common.mail.pojo.Email;

import org.springframework.scheduling.annotation.Async;

/**
 *异步发送邮件
 * 
 */
public abstract class AbstractAsyncEmailService implements EmailService{

    @Override
    @Async
    public void send(Email email) {
        asyncSend(email);
    }

    /**
     * 
     * 异步发送邮件
     *
     * @param email
     */
    protected abstract void asyncSend(Email email);
}
