/*
 * Holds the data of one mail message as a plain bean: recipient, copy and blind-copy lists, sender
 * address and display name, reply address, subject, body with a flag for HTML, send date, and
 * attachments keyed by file name. Only getters and setters exist, with no checks, so the setters
 * keep the caller's own array and map references and later changes by the caller show through.
 */
package com.pririvan.common.mail.pojo;

import java.util.Date;
import java.util.Map;

/**
 *邮件
 * 
 */
public class Email {

    /**
     *收件人
     */
    private String[] to;

    /**
     *密送人
     */
    private String[] bcc;

    /**
     *抄送人
     */
    private String[] cc;

    /**
     *发件人地址
     */
    private String from;

    /**
     *发件人名称
     */
    private String personal;

    /**
     *回复地址
     */
    private String replyTo;

    /**
     *主题
     */
    private String subject;

    /**
     *正文
     */
    private String text;

    /**
     *发送时间
     */
    private Date sentDate;

    /**
     *正文是否为html
     */
    private boolean html;

    /**
     *附件, 文件名对应File
     */
    private Map<String, Object> attachFileMap;

    public String[] getTo() {
        return to;
    }

    public void setTo(String[] to) {
        this.to = to;
    }

    public String[] getBcc() {
        return bcc;
    }

    /**
     * The service test expects blind-copy addresses to get the mail without appearing in any
     * header, and expects an entry that is an empty string not to stop the send.
     */
    public void setBcc(String[] bcc) {
        this.bcc = bcc;
    }

    public String[] getCc() {
        return cc;
    }

    public void setCc(String[] cc) {
        this.cc = cc;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getPersonal() {
        return personal;
    }

    /**
     * Display name paired with the from address; the service test reads it back as the personal
     * part of the From header.
     */
    public void setPersonal(String personal) {
        this.personal = personal;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Date getSentDate() {
        return sentDate;
    }

    /**
     * Stays null unless set.
     */
    public void setSentDate(Date sentDate) {
        this.sentDate = sentDate;
    }

    /**
     * A primitive, so it is false until setHtml(true); the service test expects true to yield a
     * text/html part.
     */
    public boolean isHtml() {
        return html;
    }

    public void setHtml(boolean html) {
        this.html = html;
    }

    /**
     * Null until set. Values are typed Object, but SendMail and the service test put File objects
     * here, keyed by the name the attachment should carry.
     */
    public Map<String, Object> getAttachFileMap() {
        return attachFileMap;
    }

    public void setAttachFileMap(Map<String, Object> attachFileMap) {
        this.attachFileMap = attachFileMap;
    }
}
