/*
 * Checks AdErrorFilter.isReportableError in two cases: when the setting's ermr block has a rule
 * for the network, and when it has none and built-in defaults decide.
 */
package ads.dispatch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.AdTests;

@RunWith(RobolectricTestRunner.class)
public class AdErrorFilterTest {

    @Test
    public void aConfiguredRuleDecidesAlone() {
        // Under a rule, the code must be listed and the message must not contain a listed phrase.
        // So 40001 with "request timeout" is dropped, and so is 109502, which this rule does not
        // list.
        AdTests.setting("{'data':{'ermr':{'tt':{'er_cd':['40001','50001'],'er_ms':['timeout']}}}}");

        assertTrue(AdErrorFilter.isReportableError("tt", 40001, "no fill"));
        assertTrue(AdErrorFilter.isReportableError("tt", 50001, ""));
        assertFalse(AdErrorFilter.isReportableError("tt", 40001, "request timeout"));
        assertFalse(AdErrorFilter.isReportableError("tt", 109502, "no fill"));
    }

    @Test
    public void withoutARuleOnlyTheDefaultCodesAreReported() {
        // With no rule, 109502 and 112001 are reported even when the message is null, and 40001 is
        // not. 20001 is reported only when its message is neither empty nor the one checked below.
        AdTests.setting("{'data':{}}");

        assertTrue(AdErrorFilter.isReportableError("gdt", 20001, "no fill"));
        assertFalse(AdErrorFilter.isReportableError("gdt", 20001, "设置了底价"));
        assertFalse(AdErrorFilter.isReportableError("gdt", 20001, ""));
        assertTrue(AdErrorFilter.isReportableError("gdt", 109502, null));
        assertTrue(AdErrorFilter.isReportableError("gdt", 112001, null));
        assertFalse(AdErrorFilter.isReportableError("gdt", 40001, "no fill"));
    }
}
