/*
 * Checks NumberSystem, which converts as soon as either field is typed in: from the from field
 * into the to field in the bases chosen on the two spinners, and back the other way. Invalid input
 * is reported in an alert dialog, read by error(). The spinner positions used are 1 octal, 2 base
 * 5, 3 binary and 4 hex, and spinner_from starts on decimal.
 */
package maths;

import static com.lorrarel.enggtoolboxpro.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.lorrarel.enggtoolboxplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NumberSystemTest {

	/**
	 * Message of the most recent alert dialog, which is where invalid input is reported.
	 */
	static String error() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void convertsBothWays() {
		NumberSystem s = open(3, 1, 0);
		// 255 = 2^8-1 = 0xff = 3·64+7·8+7
		pick(s, R.id.spinner_to, 3);
		type(s, R.id.from, "255");
		assertEquals("11111111", text(s, R.id.to));
		pick(s, R.id.spinner_to, 4);
		assertEquals("ff", text(s, R.id.to));
		pick(s, R.id.spinner_to, 1);
		assertEquals("377", text(s, R.id.to));
		// back: octal 777 = 7·64+7·8+7 = 511 = binary nine ones
		type(s, R.id.to, "777");
		assertEquals("511", text(s, R.id.from));
		// Switching spinner_from to binary rewrites the from field, so 511 becomes nine ones.
		pick(s, R.id.spinner_from, 3);
		assertEquals("111111111", text(s, R.id.from));
		type(s, R.id.from, "2");
		// 2 is not a binary digit.
		assertEquals("Invalid Input for type Binary", error());
	}

	@Test
	public void base5HexCaseAndDecimalError() {
		NumberSystem s = open(3, 1, 0);
		// 255 = 2·125+0·25+1·5+0 = base-5 2010
		pick(s, R.id.spinner_to, 2);
		type(s, R.id.from, "255");
		assertEquals("2010", text(s, R.id.to));
		type(s, R.id.to, "44");
		assertEquals("24", text(s, R.id.from));
		// upper-case hex FF = 255
		pick(s, R.id.spinner_to, 4);
		type(s, R.id.to, "FF");
		assertEquals("255", text(s, R.id.from));
		type(s, R.id.from, "1.5");
		// A fraction is refused as decimal input; the message names the base as "ODecimal".
		assertEquals("Invalid Input for type ODecimal", error());
	}

	@Test
	public void valuesPastIntConvert() {
		NumberSystem s = open(3, 1, 0);
		// 3000000000 > 2^31-1 crashed; 0xffffffff = 2^32-1, octal 77777777777 = 2^33-1
		pick(s, R.id.spinner_to, 4);
		type(s, R.id.from, "3000000000");
		assertEquals("b2d05e00", text(s, R.id.to));
		type(s, R.id.to, "ffffffff");
		assertEquals("4294967295", text(s, R.id.from));
		pick(s, R.id.spinner_to, 1);
		assertEquals("37777777777", text(s, R.id.to));
		type(s, R.id.to, "77777777777");
		assertEquals("8589934591", text(s, R.id.from));
		// 22 octal digits pass 2^63-1
		type(s, R.id.to, "7777777777777777777777");
		assertEquals("Invalid Input for type Octal", error());
		pick(s, R.id.spinner_to, 2);
		// After the refusal, the from field keeps 8589934591 = 2^33-1, which each spinner change
		// converts again; in binary that is 33 ones.
		assertEquals("120043010401331", text(s, R.id.to));
		pick(s, R.id.spinner_to, 3);
		assertEquals("111111111111111111111111111111111", text(s, R.id.to));
	}
}
