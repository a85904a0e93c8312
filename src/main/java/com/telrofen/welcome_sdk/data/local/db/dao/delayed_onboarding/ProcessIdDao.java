package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

/**
 * Access to the stored ID processing steps; no query is called on it yet.
 */
public interface ProcessIdDao {
}
