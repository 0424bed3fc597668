/*
 * Sends an Email through a Spring JavaMailSender by copying its fields into a MIME message inside
 * a preparator callback. It fills in the asyncSend hook of the asynchronous base class, so callers
 * use the inherited send method. mailSender must be set before the first send.
 */
package com.pririvan.common.mail.service;

import com.pririvan.common.mail.pojo.Email;
import com.pririvan.common.mail.service.spi.AbstractAsyncEmailService;
import com.pririvan.common.util.Common;

import java.io.File;

import javax.mail.internet.MimeMessage;

import org.springframework.dao.DataAccessException;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.mail.javamail.MimeMessagePreparator;

/**
 *发送邮件
 * 
 */
public class AsyncEmailServiceImpl extends AbstractAsyncEmailService{

    
    /**
     * Injected through the setter, and asyncSend uses it with no null check, so a missing sender
     * fails on the first send.
     */
    private JavaMailSender mailSender;

    public JavaMailSender getMailSender() {
        return mailSender;
    }

    public void setMailSender(JavaMailSender mailSender) {
        this.mailSender = mailSender;
    }

    @Override
    protected void asyncSend(final Email email) throws DataAccessException {
        // The sender creates the MimeMessage, calls prepare on it and then sends it, so any
        // exception thrown in prepare stops that send.
        mailSender.send(new MimeMessagePreparator() {
            public void prepare(MimeMessage mimeMessage) throws Exception {
                // Multipart mode is switched on only when the attachment map has entries, because
                // addAttachment needs a multipart message; a null or empty map gives a single-part
                // message.
                MimeMessageHelper mimeMessageHelper = new MimeMessageHelper(mimeMessage,
                    (email.getAttachFileMap()!=null && !email.getAttachFileMap().isEmpty()));

                // Bcc, cc and reply-to are set only when present; Common.isEmpty treats null and
                // the empty string as absent.
                if (!Common.isEmpty(email.getBcc())) {
                    mimeMessageHelper.setBcc(email.getBcc());
                }

                if (!Common.isEmpty(email.getCc())) {
                    mimeMessageHelper.setCc(email.getCc());
                }

                // With a personal name, the From header carries a display name as well as the
                // address; without a from address, no From is set here.
                if (!Common.isEmpty(email.getFrom())){
                    if (!Common.isEmpty(email.getPersonal())) {
                        mimeMessageHelper.setFrom(email.getFrom(), email.getPersonal());
                    } else {
                        mimeMessageHelper.setFrom(email.getFrom());
                    }
                }

                if (!Common.isEmpty(email.getReplyTo())) {
                    mimeMessageHelper.setReplyTo(email.getReplyTo());
                }

                // Only a non-null date is written; a missing date leaves that header unset by this
                // code.
                if (email.getSentDate()!=null) {
                    mimeMessageHelper.setSentDate(email.getSentDate());
                }

                if (!Common.isEmpty(email.getFrom()) && !Common.isEmpty(email.getPersonal())) {
                    mimeMessageHelper.setFrom(email.getFrom() , email.getPersonal());
                }

                // To, subject and text are always set, and the boolean chooses between an HTML
                // body and a plain-text body.
                mimeMessageHelper.setTo(email.getTo());
                mimeMessageHelper.setSubject(email.getSubject());
                mimeMessageHelper.setText(email.getText(), email.isHtml());

                // Each key becomes the attachment's file name in the message, and entries whose
                // value is not a File are skipped without error.
                if (email.getAttachFileMap()!=null){
                    for (String attachmentFilename : email.getAttachFileMap().keySet()) {
                        Object obj=email.getAttachFileMap().get(attachmentFilename);
                        if (obj instanceof File){
                            mimeMessageHelper.addAttachment(attachmentFilename, (File)obj);
                        }
                    }
                }
            }
        });
    }
}
