package com.dnstt.service;

/**
 * What DnsttService tells its starter: the DNSTT session began, or the process failed.
 */
public interface DnsttCallback {
    void onSuccess();

    void onError(String message);
}
