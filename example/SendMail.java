/*
 * Builds an Email from the command-line arguments (sender, comma-separated recipients, subject,
 * body, then any attachment paths) and hands it to the EmailService bean of a small Spring
 * context. The nested configuration enables Spring's async support and wires a JavaMailSenderImpl,
 * whose host and port come from system properties, into an AsyncEmailServiceImpl.
 */
import com.pririvan.common.mail.pojo.Email;
import com.pririvan.common.mail.service.AsyncEmailServiceImpl;
import com.pririvan.common.mail.service.spi.EmailService;
import com.pririvan.common.util.Common;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.scheduling.annotation.EnableAsync;

/**
 *发送邮件的例子: SendMail 发件人 收件人[,收件人] 主题 正文 [附件...]
 *SMTP服务器: -Dmail.host (localhost) -Dmail.port (2525)
 */
public class SendMail {

    public static void main(String[] args) throws Exception {
        Email email = new Email();
        email.setFrom(args[0]);
        // Common.strToArray drops empty pieces (CommonTest expects "a,b,,c" to give a, b, c), so a
        // stray double comma adds no blank recipient.
        email.setTo(Common.strToArray(args[1], ","));
        email.setSubject(args[2]);
        email.setText(args[3]);
        Map<String, Object> attachFileMap = new HashMap<String, Object>();
        // At least four arguments are required. Attachments start at the fifth, and each key is
        // the file's base name, so two paths ending in the same name keep only the last file.
        for (int i = 4; i < args.length; i++) {
            File file = new File(args[i]);
            attachFileMap.put(file.getName(), file);
        }
        email.setAttachFileMap(attachFileMap);

        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(MailConfig.class)) {
            context.getBean(EmailService.class).send(email);
            System.out.println("Mail to " + args[1] + " handed on to the async sender");
        }
    }

    @Configuration
    @EnableAsync
    static class MailConfig {
        @Bean
        public EmailService emailService() {
            JavaMailSenderImpl mailSender = new JavaMailSenderImpl();
            mailSender.setHost(System.getProperty("mail.host", "localhost"));
            // Integer.getInteger falls back to 2525 when the property is absent or is not an
            // integer.
            mailSender.setPort(Integer.getInteger("mail.port", 2525));
            AsyncEmailServiceImpl emailService = new AsyncEmailServiceImpl();
            emailService.setMailSender(mailSender);
            return emailService;
        }
    }
}
