package acount.ggx_0828.com.kingacount.base;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import io.realm.Realm;

public class BaseModel {
    protected Realm realm = Realm.getDefaultInstance();

    /**
     * A password is stored as "salt:hash", both Base64: PBKDF2 of the password with a random salt.
     */
    protected static String hashPsw(String psw) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + pbkdf2(psw, salt);
    }

    /**
     * True when psw, hashed with the salt kept in stored, gives the hash kept there.
     */
    protected static boolean isPswRight(String psw, String stored) {
        String[] parts = stored == null ? new String[0] : stored.split(":");
        return parts.length == 2 && MessageDigest.isEqual(parts[1].getBytes(),
                pbkdf2(psw, Base64.decode(parts[0], Base64.NO_WRAP)).getBytes());
    }

    private static String pbkdf2(String psw, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(psw.toCharArray(), salt, 10000, 256);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
