/*
 * Builds a fingerprint of the app's own signing certificate: getPackageSignMd5 fetches the first
 * signature of the running package, and computeCertMd5 parses it as X.509, joins algorithm name,
 * key text, serial, subject and appKey, uppercases the whole and hashes it with PubUtils.MD5. Any
 * failure yields null.
 */
package com.jallatro.mypay;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jallatro.pay.util.PubUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public final class SignatureUtils {
  public static String getPackageSignMd5(String appKey,
      Context context)
  {
    byte[] certData = null;
    String result = null;
    try {
      PackageManager packageManager = context.getPackageManager();
      // Flag 64 is PackageManager.GET_SIGNATURES, which fills packageInfo.signatures; only the
      // first entry is used.
      PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 64);
      certData = packageInfo.signatures[0].toByteArray();
      result = computeCertMd5(certData, appKey);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  private static String computeCertMd5(byte[] certData, String appKey) {
    String result = null;
    
    try
    {
      StringBuilder stringBuilder = new StringBuilder();
      InputStream public_key_cer_InputStream = new ByteArrayInputStream(certData);

      CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
      X509Certificate x509cert = (X509Certificate)certificateFactory.generateCertificate(public_key_cer_InputStream);

      String rsaPublicKeyModulus = x509cert.getPublicKey().toString();
      if (rsaPublicKeyModulus.contains("modulus:"))
      {
        // Keeps the segment after the first colon, cut to 257 characters with spaces removed; a
        // shorter segment makes substring throw, which escapes the CertificateException catch but
        // is caught in getPackageSignMd5, giving null.
        rsaPublicKeyModulus = rsaPublicKeyModulus.split(":")[1].substring(0, 257).replace(" ", "");
      }
      String serialNumber = x509cert.getSerialNumber().toString().trim();
      String signatureAlogorithmName = x509cert.getSigAlgName().trim();
      String subject = x509cert.getSubjectDN().toString().trim();
      stringBuilder.append(signatureAlogorithmName);
      stringBuilder.append(rsaPublicKeyModulus);
      stringBuilder.append(serialNumber);
      stringBuilder.append(subject.trim());
      stringBuilder.append(appKey);
      // Uppercasing covers appKey too, so its letter case never changes the hash; a null appKey is
      // appended as "null".
      String content = stringBuilder.toString().toUpperCase();
        result = PubUtils.MD5(content);
    } catch (CertificateException e) {
      e.printStackTrace();
    }
    return result;
  }
}
