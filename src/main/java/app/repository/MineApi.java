/*
 * Declares the remote calls behind the user's own pages: version checks, configuration text,
 * tasks, earnings and withdrawals, coin exchange, piggy-bank saving and claims, egg smashing,
 * feedback and ad reports, plus token and signed-URL requests for outside task providers. Each
 * method is a Kotlin suspend function seen from Java; it takes a Continuation, returns either its
 * value or the suspension marker, and delivers success or failure as a Kotlin Result. The nested
 * helper class applies the defaults for the three methods that have optional arguments before
 * delegating to a MineApi instance.
 */
package app.repository;

import com.box.app.data.remote.model.AllConfigVO;
import com.box.app.data.remote.model.BoxDrainageProductVO;
import com.box.app.data.remote.model.BoxTaskConfigVO;
import com.box.app.data.remote.model.ConfirmFreeAuthApplyVO;
import com.box.app.data.remote.model.ExchangeGuideVO;
import com.box.app.data.remote.model.HomePhase2OverviewVO;
import com.box.app.data.remote.model.IPageData;
import com.box.app.data.remote.model.MineCoinExchangeResultVO;
import com.box.app.data.remote.model.MineExchangeRecordItemVO;
import com.box.app.data.remote.model.MineFeedbackSubmitResultVO;
import com.box.app.data.remote.model.MineIncomeFlowItemVO;
import com.box.app.data.remote.model.MineQuickWithdrawResultVO;
import com.box.app.data.remote.model.MineWithdrawDetailVO;
import com.box.app.data.remote.model.MineWithdrawPageVO;
import com.box.app.data.remote.model.MineWithdrawRecordItemVO;
import com.box.app.data.remote.model.MyPageOverviewVO;
import com.box.app.data.remote.model.NewUserSignInRewardVO;
import com.box.app.data.remote.model.OfficialConfigVO;
import com.box.app.data.remote.model.PiggyBankClaimVO;
import com.box.app.data.remote.model.PiggyBankDepositVO;
import com.box.app.data.remote.model.PiggyBankOrderVO;
import com.box.app.data.remote.model.PiggyBankQuoteVO;
import com.box.app.data.remote.model.PiggyBankReminderEvaluateVO;
import com.box.app.data.remote.model.PiggyBankStatusVO;
import com.box.app.data.remote.model.SmashEggEligibilityVO;
import com.box.app.data.remote.model.SmashEggRewardVO;
import com.box.app.data.remote.model.TaojinAdListVO;
import com.box.app.data.remote.model.TaojinTokenVO;
import com.box.app.data.remote.model.TimedRedPacketStatusVO;
import com.box.app.data.remote.model.UserEarningRecordVO;
import com.box.app.data.remote.model.VersionUpdateApiVO;
import com.box.app.data.remote.model.WechatGroupQrUrlVO;
import com.box.app.data.remote.model.WelfareHomeVO;
import com.box.app.data.remote.model.XswTaskListVO;
import com.box.app.data.remote.model.XswTokenVO;
import com.box.app.ui.mine.vm.FeedBackTypeItem;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MineApi {
    Object checkVersionUpdate(@NotNull String appName, @NotNull String channelCode, @NotNull Continuation<? super Result<VersionUpdateApiVO>> continuation);
    Object fetchWechatGroupQrUrl(@NotNull Continuation<? super Result<WechatGroupQrUrlVO>> continuation);
    Object fetchConfigText(@NotNull String configKey, @NotNull Continuation<? super Result<String>> continuation);
    Object bindAccount(@NotNull String maskedUserId, @NotNull String thirdAccountNo, @NotNull String taskId, @NotNull Continuation<? super Result<String>> continuation);
    /**
     * Paged calls use three parameter shapes here: page and pageSize in this method, wdPageNum and
     * wdPageSize in fetchTaskPage, and limit and offset in fetchExchangeRecords, so each call must
     * be given the shape it declares.
     */
    Object fetchIncomeFlow(int page, int pageSize, @NotNull Continuation<? super Result<IPageData<MineIncomeFlowItemVO>>> continuation);
    Object fetchTaskPage(int wdPageNum, int wdPageSize, @NotNull Continuation<? super Result<IPageData<BoxTaskConfigVO>>> continuation);

    /**
     * gameId is required, while status, sort and keyword are nullable; when page and limit are
     * omitted, the helper below supplies 1 and 0.
     */
    Object fetchXswTaskList(@NotNull String gameId, int page, int limit, @Nullable Integer status, @Nullable Integer sort, @Nullable String keyword, @NotNull Continuation<? super Result<XswTaskListVO>> continuation);
    /**
     * List results use an upper-bounded wildcard, so an implementation may complete with a list of
     * any subtype of the element type.
     */
    Object fetchUserEarningRecords(@NotNull Continuation<? super Result<? extends List<UserEarningRecordVO>>> continuation);
    Object fetchAllConfig(@NotNull Continuation<? super Result<AllConfigVO>> continuation);
    Object fetchPiggyBankStatus(@NotNull Continuation<? super Result<PiggyBankStatusVO>> continuation);
    Object fetchWithdrawPage(@NotNull Continuation<? super Result<MineWithdrawPageVO>> continuation);
    Object fetchWithdrawRecords(int page, int pageSize, @NotNull Continuation<? super Result<IPageData<MineWithdrawRecordItemVO>>> continuation);
    /**
     * Identifies the withdrawal by a long id, whereas fetchWithdrawRecords pages with int values.
     */
    Object fetchWithdrawDetail(long withdrawId, @NotNull Continuation<? super Result<MineWithdrawDetailVO>> continuation);
    Object fetchExchangeRecords(int limit, int offset, @NotNull Continuation<? super Result<IPageData<MineExchangeRecordItemVO>>> continuation);
    /**
     * The caller supplies the withdrawal type code and account, whereas exchangeCoins below takes
     * no arguments at all and so passes no amount.
     */
    Object quickWithdraw(int withdrawType, @NotNull String withdrawAccount, @NotNull Continuation<? super Result<MineQuickWithdrawResultVO>> continuation);
    Object exchangeCoins(@NotNull Continuation<? super Result<MineCoinExchangeResultVO>> continuation);
    Object fetchExchangeGuide(@NotNull Continuation<? super Result<ExchangeGuideVO>> continuation);
    Object fetchSmashEggEligibility(@NotNull Continuation<? super Result<SmashEggEligibilityVO>> continuation);
    /**
     * Takes a caller-supplied idempotency key and a double pressure value; the interface places no
     * constraint on the key format or on the pressure range.
     */
    Object smashEgg(@NotNull String idempotencyKey, double pressure, @NotNull Continuation<? super Result<SmashEggRewardVO>> continuation);

    /**
     * hash is the only parameter here with a default: the helper below replaces it with an empty
     * string when bit 2 is set, while phone and code always pass through as given.
     */
    Object piggyBankReminderDismiss(@NotNull String phone, @NotNull String code, @NotNull String hash, @NotNull Continuation<? super Result<String>> continuation);

    Object fetchFeedbackTypes(@NotNull Continuation<? super Result<? extends List<FeedBackTypeItem>>> continuation);

    /**
     * All nine fields are required non-null strings, including eventTime and appVersion, so the
     * caller must format them as text before submitting.
     */
    Object submitAdReport(
            @NotNull String adId, @NotNull String reportType, @NotNull String reportReason,
            @NotNull String pageName, @NotNull String pageParams, @NotNull String channelCode,
            @NotNull String appVersion, @NotNull String deviceId, @NotNull String eventTime,
            @NotNull Continuation<? super Result<String>> continuation);

    Object submitFeedback(@NotNull String feedbackType, @NotNull String feedbackContent, @NotNull String contactInfo, @NotNull Continuation<? super Result<MineFeedbackSubmitResultVO>> continuation);

    Object fetchOfficialConfig(@NotNull Continuation<? super Result<OfficialConfigVO>> continuation);

    /**
     * Quote and deposit take the same long taskId and int amount pair, so a quote can be requested
     * with exactly the arguments later given to depositPiggyBank; claimPiggyBank instead
     * identifies the task by a String taskKey.
     */
    Object fetchPiggyBankQuote(long taskId, int amount, @NotNull Continuation<? super Result<PiggyBankQuoteVO>> continuation);
    Object fetchPiggyBankOrder(@NotNull Continuation<? super Result<PiggyBankOrderVO>> continuation);
    Object depositPiggyBank(long taskId, int amount, @NotNull Continuation<? super Result<PiggyBankDepositVO>> continuation);
    Object claimPiggyBank(@NotNull String taskKey, @NotNull Continuation<? super Result<PiggyBankClaimVO>> continuation);
    /**
     * Takes two required strings, first and second, and completes with the same PiggyBankClaimVO
     * type as claimPiggyBank.
     */
    Object claimPiggyBankReward(@NotNull String first, @NotNull String second, @NotNull Continuation<? super Result<PiggyBankClaimVO>> continuation);
    Object evaluatePiggyBankReminder(@NotNull String date, @NotNull String phase, @NotNull Continuation<? super Result<PiggyBankReminderEvaluateVO>> continuation);

    /**
     * 91CPL adList API. Size, page and name may be null.
     */
    Object fetch91CplAdList(@NotNull String position, @Nullable Integer size, @Nullable Integer page, @Nullable String name, @NotNull Continuation<? super Result<TaojinAdListVO>> continuation);

    Object fetchTaojinToken(@NotNull String origin, @NotNull Continuation<? super Result<TaojinTokenVO>> continuation);
    /**
     * confirmFreeAuth and confirmFreeAuthApply both take no arguments and both complete with
     * ConfirmFreeAuthApplyVO.
     */
    Object confirmFreeAuth(@NotNull Continuation<? super Result<ConfirmFreeAuthApplyVO>> continuation);
    Object confirmFreeAuthApply(@NotNull Continuation<? super Result<ConfirmFreeAuthApplyVO>> continuation);
    /**
     * Returns BoxTaskConfigVO items as a plain list filtered by a tasktype string, whereas
     * fetchTaskPage returns the same type wrapped in IPageData.
     */
    Object fetchTaskList(@NotNull String tasktype, @NotNull Continuation<? super Result<? extends List<BoxTaskConfigVO>>> continuation);

    Object fetchMyPageOverview(@NotNull Continuation<? super Result<MyPageOverviewVO>> continuation);
    Object fetchWelfareHome(@NotNull Continuation<? super Result<WelfareHomeVO>> continuation);
    Object fetchDrainageProducts(@NotNull Continuation<? super Result<? extends List<BoxDrainageProductVO>>> continuation);
    Object fetchTimedRedPacketStatus(@NotNull Continuation<? super Result<TimedRedPacketStatusVO>> continuation);
    Object claimNewUserSignInReward(@NotNull Continuation<? super Result<NewUserSignInRewardVO>> continuation);
    Object fetchHomePhase2Overview(@NotNull Continuation<? super Result<HomePhase2OverviewVO>> continuation);
    /**
     * timestamp, nonce and signature are passed in ready-made as strings; the method does not
     * compute the signature itself and completes with a String.
     */
    Object requestSignedUrl(
            @NotNull String appId, @NotNull String timestamp, @NotNull String nonce,
            @NotNull String userId, @NotNull String signature, @NotNull Continuation<? super Result<String>> continuation);

    Object fetchXswToken(@NotNull String appId, @NotNull Continuation<? super Result<XswTokenVO>> continuation);

    /**
     * Default-argument helpers: bit n of mask set means argument n was omitted and takes its default.
     */
    final class DefaultImpls {
        public static Object fetch91CplAdList$default(MineApi mineApi, String position, Integer size, Integer page,
                String name, Continuation continuation, int mask, Object handler) {
            // A non-null handler signals a super call, which is rejected before anything is
            // delegated; the other two helpers behave the same way.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetch91CplAdList-yxL6bBk");
            }
            // Only size, page and name can be defaulted, each to null: mask 0x0E nulls all three
            // and keeps position, while mask 0x02 nulls only size.
            return mineApi.fetch91CplAdList(position, (mask & 2) != 0 ? null : size, (mask & 4) != 0 ? null : page,
                    (mask & 8) != 0 ? null : name, continuation);
        }

        public static Object fetchXswTaskList$default(MineApi mineApi, String gameId, int page, int limit,
                Integer status, Integer sort, String keyword, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchXswTaskList-bMdYcbs");
            }
            // Bit 0 is never read, so gameId always passes through; mask 0x06 turns page into 1
            // and limit into 0 and keeps status, sort and keyword, while mask 0x38 nulls those
            // three and keeps the given page and limit.
            return mineApi.fetchXswTaskList(gameId, (mask & 2) != 0 ? 1 : page, (mask & 4) != 0 ? 0 : limit,
                    (mask & 8) != 0 ? null : status, (mask & 0x10) != 0 ? null : sort,
                    (mask & 0x20) != 0 ? null : keyword, continuation);
        }

        public static Object piggyBankReminderDismiss$default(MineApi mineApi, String phone, String code, String hash,
                Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: piggyBankReminderDismiss-BWLJW6A");
            }
            // Mask 4 sends an empty hash, and mask 0 sends the given one.
            return mineApi.piggyBankReminderDismiss(phone, code, (mask & 4) != 0 ? "" : hash, continuation);
        }
    }
}
