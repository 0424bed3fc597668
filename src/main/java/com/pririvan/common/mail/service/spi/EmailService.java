package com.pririvan.common.mail.service.spi;

import com.pririvan.common.mail.pojo.Email;

/**
 *发送邮件
 * 
 */
public interface EmailService {

    
    /**
     * 
     * 发送邮件
     *
     * @param email
     * @throws Exception
     */
    void send(Email email) throws Exception;
    
}
