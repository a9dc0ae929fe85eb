/*
 * Checks that SdkBase.createSdk picks its implementation from the static SdkCfg.SD_TYPE: empty
 * gives an EmptySdkImpl, efun an EfunSdkImpl, and quick gives null.
 */
package com.brivinix.sdk;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivinix.sdk.efun.EfunSdkImpl;
import com.brivinix.sdk.empty.EmptySdkImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkBaseTest {

    /**
     * SD_TYPE is static and shared by every test in the run, so it is put back to efun after each
     * test, even one whose assertion failed.
     */
    @After
    public void restore() {
        SdkCfg.SD_TYPE = SdkCfg.efun;
    }

    @Test
    public void sdTypeChoosesTheSdk() {
        SdkCfg.SD_TYPE = SdkCfg.empty;
        assertTrue(SdkBase.createSdk() instanceof EmptySdkImpl);
        SdkCfg.SD_TYPE = SdkCfg.efun;
        assertTrue(SdkBase.createSdk() instanceof EfunSdkImpl);
        SdkCfg.SD_TYPE = SdkCfg.quick;
        assertNull(SdkBase.createSdk());
    }
}
