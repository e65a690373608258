/*
 * Builds SRP request bodies for three steps: sending the client public key, sending the proof, and
 * sending a salt with a verifier. Each factory reads EMAIL from MemoryStore.INSTANCE at the moment
 * it is called, and the first two also read DEVICE_UUID. Those values must therefore be set before
 * a request is built. Fields a factory leaves out stay null, and the setters let callers change
 * any field afterwards.
 */
package com.dalmetix.android.http.beans;

import com.dalmetix.android.store.MemoryStore;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SrpPostHttpBean implements Serializable {

    /**
     * Sets email, device and client public key; proof, salt, verifier and ephemeral secret stay
     * null.
     */
    public static SrpPostHttpBean postClientPublicKey(final String clientPublicKey) {
        final SrpPostHttpBean bean = new SrpPostHttpBean();
        bean.setEmail(MemoryStore.INSTANCE.EMAIL);
        bean.setDevice(MemoryStore.INSTANCE.DEVICE_UUID);
        bean.setClientPublicKey(clientPublicKey);
        return bean;
    }

    /**
     * Same as postClientPublicKey plus the proof, so the client public key travels with it.
     */
    public static SrpPostHttpBean postProof(final String clientPublicKey, final String proof) {
        final SrpPostHttpBean bean = new SrpPostHttpBean();
        bean.setEmail(MemoryStore.INSTANCE.EMAIL);
        bean.setDevice(MemoryStore.INSTANCE.DEVICE_UUID);
        bean.setClientPublicKey(clientPublicKey);
        bean.setProof(proof);
        return bean;
    }

    /**
     * Unlike the other two factories, this one sends no device.
     */
    public static SrpPostHttpBean postVerifier(final String salt, final String verifier) {
        final SrpPostHttpBean bean = new SrpPostHttpBean();
        bean.setEmail(MemoryStore.INSTANCE.EMAIL);
        bean.setSalt(salt);
        bean.setVerifier(verifier);
        return bean;
    }

    @SerializedName("client_public_key")
    private String clientPublicKey;
    @SerializedName("device")
    private String device;
    @SerializedName("email")
    private String email;
    /**
     * No factory sets this field; only setEphemeralSecret fills it.
     */
    @SerializedName("ephemeral_secret")
    private String ephemeralSecret;
    @SerializedName("proof")
    private String proof;
    @SerializedName("salt")
    private String salt;
    @SerializedName("verifier")
    private String verifier;

    public String getClientPublicKey() {
        return this.clientPublicKey;
    }

    public String getDevice() {
        return this.device;
    }

    public String getEmail() {
        return email;
    }

    public String getEphemeralSecret() {
        return this.ephemeralSecret;
    }

    public String getProof() {
        return proof;
    }

    public String getSalt() {
        return salt;
    }

    public String getVerifier() {
        return verifier;
    }

    public void setClientPublicKey(final String clientPublicKey) {
        this.clientPublicKey = clientPublicKey;
    }

    public void setDevice(final String device) {
        this.device = device;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setEphemeralSecret(final String ephemeralSecret) {
        this.ephemeralSecret = ephemeralSecret;
    }

    public void setProof(final String proof) {
        this.proof = proof;
    }

    public void setSalt(final String salt) {
        this.salt = salt;
    }

    public void setVerifier(final String verifier) {
        this.verifier = verifier;
    }
}
