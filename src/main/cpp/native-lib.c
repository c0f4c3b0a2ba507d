/* native-lib: the app's own JNI library. Each screen asks it for its endpoint as "a:b:path"; the
 * app builds Base.decode(a, b) + path. Here the first two parts are empty and the path is one of
 * the server stand-in's API (stubs/server); the server address comes from the setting topup.server
 * through com.lanribex.topup.utils.Base. */
#include <jni.h>

#define ENDPOINT(owner, method, path) \
    JNIEXPORT jstring JNICALL Java_com_lanribex_topup_##owner##_##method(JNIEnv *env, jobject self) { \
        (void) self; \
        return (*env)->NewStringUTF(env, "::" path); \
    }

/* ==== SIGN-UP AND SIGN-IN ==== */
ENDPOINT(auth_LoginActivity, login, "api/login")
ENDPOINT(auth_RegisterActivity, register, "api/register")
ENDPOINT(auth_RegisterActivity, checkUserName, "api/check/username")
ENDPOINT(auth_RegisterActivity, checkEmail, "api/check/email")
ENDPOINT(auth_RegisterActivity, checkNumber, "api/check/number")
ENDPOINT(auth_RegisterActivity, checkNid, "api/check/nid")

/* ==== DRIVE (DATA) PACKAGES ==== */
ENDPOINT(activities_drive_fragments_Airtel, loadPackages, "api/drive/airtel")
ENDPOINT(activities_drive_fragments_Banglalink, loadPackages, "api/drive/banglalink")
ENDPOINT(activities_drive_fragments_Grameen, loadPackages, "api/drive/grameen")
ENDPOINT(activities_drive_fragments_Robi, loadPackages, "api/drive/robi")
ENDPOINT(extras_DrivePurchase, drivePurchase, "api/drive/purchase")
ENDPOINT(extras_DrivePurchase, data, "api/drive/wallet")
ENDPOINT(extras_DrivePurchase, currency, "api/rates")

/* ==== ADD MONEY ==== */
ENDPOINT(fragments_addMoney_MfsAddMoneyFragment, mfsMethods, "api/gateways/mfs")
ENDPOINT(fragments_addMoney_BankAddMoneyFragment, bankGateways, "api/gateways/bank")
ENDPOINT(activities_addmoney_MfsAddMoneyActivity, deposit, "api/deposit/mfs")
ENDPOINT(activities_addmoney_MfsAddMoneyActivity, currency, "api/rates")
ENDPOINT(activities_addmoney_BankAddMoneyActivity, bankDeposit, "api/deposit/bank")
ENDPOINT(activities_addmoney_BankAddMoneyActivity, currency, "api/rates")

/* ==== WITHDRAW ==== */
ENDPOINT(activities_withdraw_ProceedToBankWithdrawActivity, withdraw, "api/withdraw")
ENDPOINT(activities_withdraw_ProceedToMfsWithdrawActivity, withdraw, "api/withdraw")

/* ==== BENEFICIARIES AND FUND TRANSFER ==== */
ENDPOINT(activities_beneficiary_BeneficiaryActivity, showBeneficiary, "api/beneficiary")
ENDPOINT(activities_beneficiary_BeneficiaryActivity, deleteBeneficiary, "api/beneficiary")
ENDPOINT(activities_beneficiary_AddBeneficiaryActivity, storeBeneficiary, "api/beneficiary")
ENDPOINT(activities_fund_1transfer_FundCountryActivity, bankCountry, "api/fund/countries")

/* ==== MOBILE BANKING AND CURRENCY EXCHANGE ==== */
ENDPOINT(activities_mbanking_MfsCountryActivity, mfsCountry, "api/mbanking/countries")
ENDPOINT(activities_mbanking_MBankingActivity, mfs, "api/mbanking/services")
ENDPOINT(activities_mbanking_ProceedMBankingActivity, storeMBank, "api/mbanking/send")
ENDPOINT(activities_mbanking_ProceedMBankingActivity, currency, "api/rates")
ENDPOINT(activities_currency_CurrencyExchangeActivity, currency, "api/rates")
ENDPOINT(activities_currency_CurrencyExchangeActivity, send, "api/exchange")

/* ==== CARD ==== */
ENDPOINT(activities_card_CardActivity, cards, "api/card")

/* ==== SAVINGS (DPS) ==== */
ENDPOINT(activities_savings_SavingsActivity, savingsOverview, "api/savings/overview")
ENDPOINT(activities_savings_SavingsStatementActivity, savingsOverview, "api/savings/overview")
ENDPOINT(activities_savings_SavingsTermsActivity, userBalance, "api/balance")
ENDPOINT(activities_savings_SavingsTypeActivity, showBanks, "api/savings/banks")
ENDPOINT(activities_savings_SavingsOverviewActivity, storeSavings, "api/savings")
ENDPOINT(activities_savings_SavingsInstallmentActivity, savingsInstallments, "api/savings/installments")
ENDPOINT(fragments_savingsStatement_RunningFragment, running, "api/savings/running")
ENDPOINT(fragments_savingsStatement_MaturedFragment, matured, "api/savings/matured")
ENDPOINT(fragments_savingsStatement_CancelledFragment, rejected, "api/savings/cancelled")

/* ==== START, HOME AND THE SCREENS BEHIND THE HOME MENU ==== */
ENDPOINT(SplashActivity, config, "api/config")
ENDPOINT(MainActivity, profile, "api/profile")
ENDPOINT(MainActivity, fcmToken, "api/fcm-token")
ENDPOINT(MainActivity, logout, "api/logout")
ENDPOINT(activities_RatesActivity, rates, "api/rates")
ENDPOINT(activities_TopUpActivity, currency, "api/rates")
ENDPOINT(activities_TopUpActivity, topUp, "api/topup")
ENDPOINT(activities_ProfileActivity, profileUpdate, "api/profile/update")
ENDPOINT(activities_ProfileActivity, passwordChange, "api/password/change")
ENDPOINT(activities_group_1chat_GroupActivity, groupMessages, "api/group/messages")
ENDPOINT(activities_group_1chat_GroupActivity, groupSend, "api/group/send")
ENDPOINT(activities_live_1chat_LiveChatActivity, liveMessages, "api/live-chat/messages")
ENDPOINT(activities_live_1chat_LiveChatActivity, liveSend, "api/live-chat/send")
ENDPOINT(activities_statement_StatementActivity, statement, "api/statement")
ENDPOINT(activities_fund_1transfer_FundTransferBankActivity, banks, "api/fund/banks")
ENDPOINT(activities_fund_1transfer_FundTransferActivity, showBeneficiary, "api/beneficiary")
ENDPOINT(activities_fund_1transfer_FundTransferActivity, currency, "api/rates")
ENDPOINT(activities_fund_1transfer_FundTransferActivity, fundTransfer, "api/fund/transfer")
ENDPOINT(activities_loans_LoanActivity, loan, "api/loan")
ENDPOINT(activities_loans_LoanRecordsActivity, loanRecords, "api/loan/records")
ENDPOINT(activities_loans_InstallmentsActivity, installments, "api/loan/installments")
ENDPOINT(activities_utility_UtilityCountryActivity, utilityCountry, "api/utility/countries")
ENDPOINT(activities_utility_UtilityBillActivity, billPayment, "api/utility/pay")
ENDPOINT(fragments_wtihdraw_BankFragment, withdrawBanks, "api/withdraw/banks")
ENDPOINT(fragments_wtihdraw_MFSFragment, withdrawMfs, "api/withdraw/mfs")
