/*
 * Pins down the behaviour of the Common helpers with plain JUnit assertions: emptiness and
 * trimming, generated random values and file names, a URL encode/decode round trip, splitting and
 * date labels, percent formatting, set intersection and bean property copying. The nested Bean
 * gives the copy test a target with String and Date properties.
 */
package com.pririvan.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

import org.junit.Test;

public class CommonTest {

	@Test
	public void emptinessAndComparing() {
		assertTrue(Common.isEmpty((String) null));
		assertTrue(Common.isEmpty(""));
		assertFalse(Common.isEmpty("a"));
		assertTrue(Common.isEmpty((String[]) null));
		// A string array counts as empty when every element is null or empty; one non-empty
		// element is enough to make it non-empty.
		assertTrue(Common.isEmpty(new String[] { null, "" }));
		assertFalse(Common.isEmpty(new String[] { "", "a" }));
		assertEquals("", Common.normalizeString(null));
		assertEquals("a b", Common.normalizeString("  a b "));
		assertTrue(Common.exactEqual("abc", "abc"));
		assertFalse(Common.exactEqual("abc", "abd"));
		// A null argument gives false rather than an exception.
		assertFalse(Common.exactEqual(null, "abc"));
	}

	@Test
	public void generatedValues() {
		assertTrue(Common.getRomdanPwd().matches("\\d{8}"));
		assertTrue(Common.getRomdan("x").matches("x\\d+"));
		// Only the text after the last dot is kept as extension: "a.b.txt" yields "pre" plus
		// digits plus ".txt", and a name without a dot gets no extension.
		String name = Common.generateFileName("pre", "a.b.txt");
		assertTrue(name.matches("pre\\d+\\.txt"));
		assertTrue(Common.generateFileName("pre", "README").matches("pre\\d+"));
	}

	@Test
	public void urlCoding() {
		String text = "a b&中";
		assertEquals(text, Common.URLDecoderToString(Common.stringToDecoder(text)));
	}

	@Test
	public void splittingAndDateLabels() {
		// The empty piece between the two commas is dropped, leaving three elements.
		assertArrayEquals(new String[] { "a", "b", "c" }, Common.strToArray("a,b,,c", ","));
		// Two-part inputs are told apart by their first part: "2024-05" reads as year and month,
		// "05-06" as month and day.
		assertEquals("2024年05月06日", Common.invokeParamName("2024-05-06"));
		assertEquals("2024年05月", Common.invokeParamName("2024-05"));
		assertEquals("05月06日", Common.invokeParamName("05-06"));
	}

	@Test
	public void percent() {
		Locale locale = Locale.getDefault();
		// US locale makes the decimal separator a dot, so 1 of 3 formats as "33.33%"; the finally
		// block restores the default for other tests.
		Locale.setDefault(Locale.US);
		try {
			assertEquals("33.33%", Common.percent(1, 3));
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void setIntersect() {
		assertTrue(Common.setIntersect(null, Collections.singleton(1)).isEmpty());
		assertEquals(Collections.singleton(2),
				Common.setIntersect(new HashSet<>(Arrays.asList(1, 2)), new HashSet<>(Arrays.asList(2, 3))));
	}

	@Test
	public void beanCopyProperty() {
		Bean from = new Bean();
		from.setName("new");
		from.setDay(new Date(0));
		Bean to = new Bean();
		to.setNote("kept");
		// The target comes first and the source second. The name is copied, the note survives
		// because the source's note is null, and the test expects the Date property not to be
		// copied.
		Common.beanCopyProperty(to, from);
		assertEquals("new", to.getName());
		assertEquals("kept", to.getNote());
		assertNull(to.getDay());
	}

	public static class Bean {
		private String name;
		private String note;
		private Date day;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getNote() {
			return note;
		}

		public void setNote(String note) {
			this.note = note;
		}

		public Date getDay() {
			return day;
		}

		public void setDay(Date day) {
			this.day = day;
		}
	}
}
