/*
 * A mutable holder read by RunningAdapter for running rows and by ScAdapter for cancelled ones.
 * Fields that are never assigned stay null, and id stays 0.
 */
package com.lanribex.topup.models;

/**
 * One savings application. id is the application's id. Cancelled applications carry only id,
 * logo, status and reason.
 */
public class SoModel {
    public int id;
    public String applicationDate;
    public String bankName;
    public String logo;
    public String perInstallment;
    public String savingsTerm;
    public String savingsType;
    public String matureDate;
    public String status;
    public String reason;
}
