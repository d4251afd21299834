/*
 * Installs one known certificate as the app's only signing signature in Robolectric's package
 * manager. It then rebuilds independently what SignatureUtils.getPackageSignMd5 must return. That
 * value is the MD5, as 32 lowercase hex digits, of the upper-cased concatenation of the
 * certificate's signature algorithm name, public key text, serial number, subject name and the app
 * key, in that order. Any change to the field order, the case folding or the hex formatting makes
 * the comparison fail.
 */
package com.jallatro.mypay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignatureUtilsTest {
	// An EC certificate made for this test with keytool (its key's text has no "modulus:").
	private static final String CERT = "MIIBVDCB+6ADAgECAggizScK5b0HoDAKBggqhkjOPQQDAjAeMQ0wCwYDVQQKEwRSYWNlMQ0wCwYDVQQDEwRUZXN0MCAXDTI2MTIxNjA4NTYxMFoYDzIxMjYxMTIyMDg1NjEwWjAeMQ0wCwYDVQQKEwRSYWNlMQ0wCwYDVQQDEwRUZXN0MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEh3mPdZufAcPfF2SsFoPQL3tq8xTwVO/05rtqsNwFZsTppBdf1pD4C2rBDaSiAUq9G4kReUJ5Q9s4I8tmHfoGkaMhMB8wHQYDVR0OBBYEFAVsLGThZcCYyxCLUBCKAWN1dVfwMAoGCCqGSM49BAMCA0gAMEUCIFMSu2tvxuF/wP2icN5PaGm+O9/6VKVwARlU/3uhqlRNAiEAxKlv+6my90+sPS9wdOUr2VgroKoFXcpFfTtD3GYzNJI=";

	@Test
	public void md5OfTheCertificateFieldsAndKey() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		byte[] der = Base64.getDecoder().decode(CERT);
		// The shadow's own PackageInfo is changed in place, so the code under test reads this
		// signature back when it asks the package manager about its own package.
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
				new Signature[] { new Signature(der) };
		X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(new ByteArrayInputStream(der));
		// The app key is upper-cased together with the certificate fields, so "appkey" is hashed
		// as "APPKEY".
		String fields = (cert.getSigAlgName() + cert.getPublicKey() + cert.getSerialNumber()
				+ cert.getSubjectDN() + "appkey").toUpperCase();
		// BigInteger(1, ...) reads the digest as positive, so a first byte of 0x80 or more gives
		// no minus sign. %032x keeps leading zeros, so a digest starting with byte 0x0a still
		// gives "0a...".
		String md5 = String.format("%032x", new BigInteger(1,
				MessageDigest.getInstance("MD5").digest(fields.getBytes(StandardCharsets.UTF_8))));

		assertEquals(md5, SignatureUtils.getPackageSignMd5("appkey", context));
	}
}
