/*
 * Checks the RSA sharing key stored for the current email and replaces it unless its modulus is
 * exactly 2048 bits. If no sharing-keys row exists for the email, it only logs the devices and
 * every stored sharing-key email, warns, and returns without generating a key. Otherwise it parses
 * the stored public key to read its modulus length. A new pair is then generated and its public
 * half uploaded via patchAccount. Only after that call returns are both halves written to the
 * local row.
 */
package com.dalmetix.android.v6.domain.auth

import unnamed.DatabaseHelper
import android.database.sqlite.SQLiteException
import android.util.Base64
import com.j256.ormlite.dao.Dao
import com.dalmetix.android.database.beans.Device
import com.dalmetix.android.database.beans.SharingKeys
import com.dalmetix.android.database.exception.EmptyDbPasswordException
import com.dalmetix.android.exception.WrongDbPasswordException
import com.dalmetix.android.http.beans.AccountPatchHttpBean
import com.dalmetix.android.http.exception.ServerException
import com.dalmetix.android.store.MemoryStore
import unnamed.CommonUtils
import org.joda.time.DateTime
import unnamed.ApiClient
import unnamed.DalmeTixDao
import unnamed.SecureDatabaseHelper
import unnamed.StringUtils2
import unnamed.Logger2
import unnamed.AppComponentHolder
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import java.sql.SQLException
import java.util.Collections

class CheckRsaKeyUseCaseRunCatching(
    private val apiV5: ApiClient,
) {

    suspend operator fun invoke() {
        val store = MemoryStore.INSTANCE
        val sharingKeysDao = DalmeTixDao(DatabaseHelper.getHelper().getDao(SharingKeys::class.java))
        val sharingKeys: SharingKeys? = sharingKeysDao.findSharingKeysByEmail(store.EMAIL)
        if (sharingKeys == null) {
            // Database-opening failures here, including an empty or wrong database password, are
            // swallowed so the missing-key warning below is still logged.
            try {
                val devicesDao: Dao<Device, *> = DatabaseHelper.getHelper().getDao(Device::class.java)
                val component = AppComponentHolder.getComponent()
                val prefService = component.accountApiLazy.get()
                val analytics = component.settingsLazy.get()
                Logger2.info("checkRsaKey: all devices")
                // Query errors become an empty list, so device logging simply logs nothing.
                val devices: List<Device> = try {
                    devicesDao.queryForAll()
                } catch (e: SQLException) {
                    Logger2.logError(e)
                    Collections.emptyList()
                } catch (e: SQLiteException) {
                    Logger2.logError(e)
                    Collections.emptyList()
                }
                for (device in devices) {
                    Logger2.info(
                        "checkRsaKey: device: %s, %s, %s, %b",
                        device.getUuid(), device.getName(), device.getPlatform(), device.isActive(),
                    )
                }
            } catch (e: SQLException) {
                // ignore
            } catch (e: EmptyDbPasswordException) {
                // ignore
            } catch (e: WrongDbPasswordException) {
                // ignore
            }

            // This runs outside the try above, so an exception here propagates to the caller.
            val allSharingKeys = sharingKeysDao.findAll() as List<SharingKeys>
            for (key in allSharingKeys) {
                Logger2.info("checkRsaKey: sharing keys - " + key.email)
            }
            Logger2.warning(
                "checkRsaKey: user_info does not contain data for %s, installation uuid: %s, device uuid: %s",
                store.EMAIL, store.INSTALLATION_UUID, store.DEVICE_UUID,
            )
            return
        }

        val publicKeyBytes: ByteArray? = sharingKeys.getPublicKey()
        // A null or unparsable key counts as length 0, which forces regeneration; a 1024-bit key
        // gives 1024 and also falls through.
        val bitLength: Int = if (publicKeyBytes != null) {
            try {
                // The stored key is the Base64 text of its X.509 encoding (PEM armour allowed).
                val der = Base64.decode(String(publicKeyBytes).replace(Regex("-----[A-Z ]+-----|\\s"), ""), Base64.DEFAULT)
                (KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(der)) as RSAPublicKey).modulus.bitLength()
            } catch (e: Exception) {
                Logger2.logError(e)
                0
            }
        } else {
            0
        }
        // Only exactly 2048 skips the rest, so a 4096-bit key is replaced too.
        if (bitLength == 2048) {
            return
        }

        try {
            val keyPair = CommonUtils.generateKeyPair()
            val publicKey = keyPair.publicKey.encoded()
            val privateKey = keyPair.privateKey.encoded()
            // Empty keys are only logged; a null value makes the !! below throw, and the generic
            // handler catches it.
            if (StringUtils2.isEmpty(publicKey)) {
                Logger2.warning("created public key is empty")
            }
            if (StringUtils2.isEmpty(privateKey)) {
                Logger2.warning("created private key is empty")
            }

            // The server receives Base64 of the encoded key text's bytes, kept on one line by
            // NO_WRAP.
            val base64PublicKey = Base64.encodeToString(publicKey!!.toByteArray(), Base64.NO_WRAP)
            val request = AccountPatchHttpBean(null, null, base64PublicKey, null, null, null, null, null, null)
            // The upload precedes the local write, so if it throws, the row keeps its old keys.
            apiV5.patchAccount(request)

            sharingKeys.setPublicKey(publicKey.toByteArray())
            sharingKeys.setPrivateKey(privateKey!!.toByteArray())
            sharingKeys.setLastModifiedDate(DateTime.now())
            sharingKeysDao.update(sharingKeys)
        } catch (e: ServerException) {
            Logger2.logErrorMessage(e, "checkRsaKey: server")
        } catch (e: Exception) {
            Logger2.logErrorMessage(e, "checkRsaKey:")
        }

        // This is reached after any failure in the regeneration block, since those are logged and
        // not rethrown.
        Logger2.info("finish checkRsaKey")
    }
}
