/*
 * Static helpers for strings, random values, URL coding, set intersection, percentages, date
 * labels and reflective bean copying. They keep no state. isEmpty, normalizeString, exactEqual and
 * setIntersect handle null explicitly, while several of the others fail on a null argument.
 */
package com.pririvan.common.util;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.NumberFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

import org.springframework.beans.BeanUtils;

/**
 * 系统公用的一些方法
 * 
 * 
 */
public class Common {

	public static void main(String[] args) {
	}

	/**
	 * 判断字符串是否为null或者""
	 * @param str
	 * @return 如果为空，则返回true
	 */
	public static boolean isEmpty(String str) {
		// Only null and the exact empty string count as empty; a string of spaces such as " " is
		// not empty.
		if (str != null && !str.equals("")) {
			return false;
		}
		return true;
	}
	/**
	 * 判断数组是否为null或者所有元素都为空
	 * @param str
	 * @return 如果为空，则返回true
	 */
	public static boolean isEmpty(String []  str) {
		// Returns false at the first non-empty element, so null, a zero-length array or {null, ""}
		// all count as empty.
		if (str!=null){
			for (String string : str) {
				if (!isEmpty(string)){
					return false;
				}
			}
			return true;
		}
		return true;
	}

	/**
	 * 在字符串后附加当前时间戳
	 * @param str 附加的字符串
	 * @return
	 */
	public static String getRomdan(String str) {
		// Appends the current epoch milliseconds, so two calls made in the same millisecond give
		// the same result.
		return str + System.currentTimeMillis();
	}
	 
	/**
	 * 生成8位数字的随机密码
	 * @return String 返回随机密码
	 */
	public static String getRomdanPwd() {
		String randStr = "0123456789";// 随机产生的字符串
		StringBuffer generateRandStr = new StringBuffer();
		// SecureRandom draws each of the 8 digits independently from 0-9, so leading zeros can
		// occur and there are 10^8 possible results.
		SecureRandom rand = new SecureRandom();
		int randStrLength = 8;
		for (int i = 0; i < randStrLength; i++) {
			int randNum = rand.nextInt(randStr.length());
			generateRandStr.append(randStr.substring(randNum, randNum + 1));
		}
		return generateRandStr.toString();
	}
	
	/**
	 * 标准化字符串
	 * 
	 * @param strValue 待处理的字符
	 * @return 处理后的字符串
	 */
	public static String normalizeString(String strValue) {
        if (strValue == null) {
            return "";
        }
        // trim strips leading and trailing characters up to U+0020, so null and all-blank input
        // both return "".
        return strValue.trim();
    }
	
	/**
	 * 比较两个字符串是否完全相等
	 * @param source
	 * @param target
	 * @return
	 */
	public static boolean exactEqual(String source, String target){
	  // Compares character by character after a length check, which for non-null arguments matches
	  // String.equals; two nulls give false.
	  if(source == null || target == null){ 
	    return false;
	  }else{
	    if(source.length()!=target.length()){ 
	      return false;
	    }else{ 
	      char[] sc = source.toCharArray();
	      char[] tc = target.toCharArray();
	      for(int i = 0; i < sc.length; i++){ 
	        if(sc[i] != tc[i]){ 
	          return false;
	        }
	      }
	    }
	  }
	  return true;
	}
	
	 /**
	 * 转换编码
	 * @param str
	 * @return 转换成"ISO8859-1"编码格式的文本
	 * @throws Exception
	 */
	public static String toISO(String str) throws Exception {
		 // Encodes to ISO-8859-1 bytes, turning characters outside that set into '?', and then
		 // decodes those bytes with the platform default charset.
		 return new String(str.getBytes("ISO8859-1"));
	}
	
	/**
	 * 生成文件名.
	 * @param sub 文件名前缀名.
	 * @param fileName 旧文件名.
	 * @return
	 */
	public static String generateFileName(String sub, String fileName) {
		// The extension runs from the last dot and includes it: ("u_", "a.tar.gz") gives "u_",
		// then the millisecond count, then ".gz". A name without a dot gets no extension.
		int position = fileName.lastIndexOf(".");
		String extension = position < 0 ? "" : fileName.substring(position);
        return sub + String.valueOf(System.currentTimeMillis()) + extension;
	}
	
	/**
	 * 将Sting转换为String[ ]
	 * 
	 * @param str
	 * @param split
	 * @return
	 */
	public static String[] strToArray(String str,String split){
		// StringTokenizer treats every character of split as a delimiter and drops empty tokens,
		// so "a--b" with "-" gives {"a", "b"}.
		StringTokenizer st = new StringTokenizer(str,split);
		String[] strArray = new String[st.countTokens()];
		for(int i=0;i<strArray.length;i++){
			strArray[i] = st.nextToken();
		}
		return strArray;
	}
	
	/**
	 * 对Url字符串解码
	 *
	 * @param urlCode
	 * @return
	 */
	public static String URLDecoderToString(String urlCode){
		String str = "";
		try {
			// Malformed input such as "%zz" throws IllegalArgumentException, which this catch does
			// not handle.
			str = URLDecoder.decode(urlCode, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return str;
	}
	
	/**
	 * 对Url字符串编码
	 *
	 * @param str
	 * @return
	 */
	public static String stringToDecoder(String str){
		String urlCode = "";
		try {
			// URLEncoder produces form encoding, so a space becomes "+" rather than "%20".
			urlCode = URLEncoder.encode(str, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return urlCode;
	}
	
	/**
	 * 对set做交集操作
	 *
	 * @param set1
	 * @param set2
	 * @return
	 */
	public static <E> Set<E> setIntersect(Set<E> set1, Set<E> set2) {
        if((set1==null)||(set2==null)) {
            return new HashSet<E>();
        } else {
            // Copies set1 before retainAll, so neither argument is changed.
            Set<E> intersectSet = new HashSet<E>(set1);
            intersectSet.retainAll(set2);
            return intersectSet;
        }
    }
	
	/**
	 * 计算百分比
	 *
	 * @param p1
	 * @param p2
	 * @return
	 */
	public  static String percent(double p1, double p2) {
		  // The percent formatter multiplies by 100 and uses the default locale; for example,
		  // percent(1, 3) gives "33.33%", since the minimum of two fraction digits also raises the
		  // maximum to two.
		  NumberFormat nf = NumberFormat.getPercentInstance();
		  //保留两位小数
		  nf.setMinimumFractionDigits(2);
		  return nf.format(p1 / p2);
	}
	
	/**
	 * 根据时间格式的转换定义时间参数值
	 *
	 * @param date
	 * @return
	 */
	public static String invokeParamName(String date) {
		// Three parts read as year-month-day, two parts with a four-character first part as
		// year-month, and other input as month-day; for example, "03-15" gives 03月15日.
		String[] str=strToArray(date, "-");
		if(str.length==3){
			return str[0]+"年"+str[1]+"月"+str[2]+"日";
		}else{
			if(str[0].length()==4){
				return str[0]+"年"+str[1]+"月";
			}else{
				return str[0]+"月"+str[1]+"日";
			}
		}
	}
	
	/**
	 * 拷贝对象属性
	 * 忽略来源对象为空值及目标对象的Date类型以及BigDecimal类型的字段
	 *
	 * @param toObject
	 * @param fromObject
	 */
	public static void beanCopyProperty(Object toObject,Object fromObject){
		// getDeclaredFields returns only the fields each class declares itself, not inherited
		// ones.
		Field[] fromFields = fromObject.getClass().getDeclaredFields();
		Field[] toFields = toObject.getClass().getDeclaredFields();
		// The array is sized for the worst case, and unused slots stay null in the array passed to
		// BeanUtils.
		String[] ignoreProperties = new String[fromFields.length+toFields.length];
		Field.setAccessible(fromFields, true);
		Field.setAccessible(toFields, true);
		int i=0;
		for (Field f : fromFields) {
			try {
				// Source fields holding null are added to the ignore list so they do not overwrite
				// the target.
				if(f.get(fromObject)==null){
					ignoreProperties[i++]=f.getName();
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		for (Field f : toFields) {
			try {
				// Target fields of type Date or BigDecimal are never copied, whatever the source
				// holds.
				if(f.getType()==Date.class||f.getType()==BigDecimal.class){
					ignoreProperties[i++]=f.getName();
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		// BeanUtils copies through matching getter and setter pairs, skipping the names in the
		// ignore list.
		BeanUtils.copyProperties(fromObject, toObject, ignoreProperties);
	}
}
