/*
 * Checks that the app's manifest, as Robolectric loads it, declares the three permissions named in
 * Manifest.permission.
 */
package com.selnelor.dlna.dmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {
    @Test
    public void manifestDeclaresEachPermissionName() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Pins the package whose info is read below.
        assertEquals("com.selnelor.dlna.dmp", context.getPackageName());
        List<String> declared = new ArrayList<String>();
        // GET_PERMISSIONS fills permissions with those the package declares, not those it
        // requests.
        for (PermissionInfo p : context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_PERMISSIONS).permissions) {
            declared.add(p.name);
        }
        assertTrue(declared.contains(Manifest.permission.RECV_DMP_PLAYER));
        assertTrue(declared.contains(Manifest.permission.SEND_DMP_PLAYER));
        assertTrue(declared.contains(Manifest.permission.DMP_NETWORK_BROADCAST));
    }
}
