/*
 * Checks AsyncEmailServiceImpl end to end against an in-process GreenMail SMTP server that the
 * JUnit rule runs for each test. Before each test a fresh Spring context is built from the nested
 * configuration, which points a JavaMailSenderImpl at GreenMail's test SMTP address and port;
 * after each test the context is closed. Each test calls send and then waits up to five seconds
 * for mail to arrive before asserting, rather than reading the mailbox at once.
 */
package com.pririvan.common.mail.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.pririvan.common.mail.pojo.Email;
import com.pririvan.common.mail.service.spi.EmailService;

import java.io.File;
import java.util.Collections;

import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.scheduling.annotation.EnableAsync;

public class AsyncEmailServiceImplTest {

    /**
     * Uses the same ServerSetupTest.SMTP constant that the nested configuration reads, so server
     * and sender agree on host and port.
     */
    @Rule
    public GreenMailRule greenMail = new GreenMailRule(ServerSetupTest.SMTP);

    private AnnotationConfigApplicationContext context;

    @Before
    public void startContext() {
        // A new context per test keeps beans from one test out of the next.
        context = new AnnotationConfigApplicationContext(MailConfig.class);
    }

    @After
    public void closeContext() {
        context.close();
    }

    @Test
    public void sendsToEveryRecipient() throws Exception {
        Email email = new Email();
        email.setFrom("a@x.org");
        email.setPersonal("Sender");
        email.setTo(new String[] {"b@y.org", "c@z.org"});
        email.setCc(new String[] {"e@v.org"});
        email.setBcc(new String[] {"d@w.org"});
        email.setReplyTo("r@x.org");
        email.setSubject("Hello");
        email.setText("<b>Hi</b>");
        email.setHtml(true);
        email.setAttachFileMap(Collections.<String, Object>singletonMap("pom.xml", new File("pom.xml")));
        context.getBean(EmailService.class).send(email);

        // waitForIncomingEmail returns false if fewer than one message has arrived after 5000 ms,
        // failing the test instead of hanging.
        assertTrue(greenMail.waitForIncomingEmail(5000, 1));
        // The Bcc address must be known to the server as a recipient, which together with the null
        // Bcc header below shows it was delivered to without being exposed.
        assertNotNull(greenMail.getUserManager().getUserByEmail("d@w.org"));
        MimeMessage message = greenMail.getReceivedMessages()[0];
        assertEquals("Hello", message.getSubject());
        assertEquals("Sender", ((InternetAddress) message.getFrom()[0]).getPersonal());
        // getHeader with a delimiter joins all To values; both addresses are expected in the order
        // they were set.
        assertEquals("b@y.org, c@z.org", message.getHeader("To", ", "));
        assertEquals("e@v.org", message.getHeader("Cc", ", "));
        assertNull(message.getHeader("Bcc"));
        assertArrayEquals(InternetAddress.parse("r@x.org"), message.getReplyTo());
        String body = GreenMailUtil.getBody(message);
        // getBody returns the raw multipart text, so these are substring checks: the HTML flag
        // must give a text/html part and the attachment must carry its map key as file name. new
        // File("pom.xml") is relative to the working directory.
        assertTrue(body.contains("Content-Type: text/html"));
        assertTrue(body.contains("filename=pom.xml"));
    }

    @Test
    public void skipsEmptyBccAndSender() throws Exception {
        Email email = new Email();
        email.setPersonal("Sender");
        email.setTo(new String[] {"b@y.org"});
        email.setBcc(new String[] {""});
        email.setSubject("Hello");
        email.setText("Hi");
        context.getBean(EmailService.class).send(email);

        assertTrue(greenMail.waitForIncomingEmail(5000, 1));
    }

    @Configuration
    @EnableAsync
    static class MailConfig {
        @Bean
        public EmailService emailService() {
            JavaMailSenderImpl mailSender = new JavaMailSenderImpl();
            mailSender.setHost(ServerSetupTest.SMTP.getBindAddress());
            mailSender.setPort(ServerSetupTest.SMTP.getPort());
            AsyncEmailServiceImpl emailService = new AsyncEmailServiceImpl();
            emailService.setMailSender(mailSender);
            return emailService;
        }
    }
}
