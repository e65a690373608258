/*
 * Ties the two-step authentication feature to its policy and decides whether the two-step setup
 * wizard should be shown. getSetupWizard defers checkSetupWizard, which skips unless the feature
 * is controlled by policy and enabled by it. Only then does loadSetupWizard run against the
 * database. It skips if two-step is already on, and otherwise picks a normal or a forced start
 * from a reminder count.
 */
package com.dalmetix.android.policy.policyfeature;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Feature;
import com.dalmetix.android.database.beans.Policy;
import com.dalmetix.android.policy.base.PolicyFeatureStatus;

import java.sql.SQLException;

import unnamed.ResultFactory;
import unnamed.DatabaseProvider;
import unnamed.ResultSingle;
import unnamed.TwoStepReminder;
import unnamed.BasePolicyFeature;
import unnamed.DaoUpdater;
import unnamed.SecureDatabaseHelper;

public class TwoStepVerificationPolicy extends BasePolicyFeature {

    @Override
    public Feature.Identifier getFeatureIdentifier() {
        return Feature.Identifier.TWO_STEP_AUTHENTICATION;
    }

    @Override
    public Policy.Identifier getPolicyIdentifier() {
        return Policy.Identifier.TWO_STEP_VERIFICATION;
    }

    public boolean isTwoStepEnabled(DaoUpdater backupWebService) throws DataException {
        // Two-step counts as enabled when the service reports it on, unless a policy controls the
        // feature and has it disabled.
        return !(getStatus() == PolicyFeatureStatus.CONTROLLED_BY_POLICY && !isEnabledByPolicy())
               && backupWebService.isEnabled();
    }

    public ResultSingle<SetupWizard> getSetupWizard() {
        return ResultFactory.defer(this::checkSetupWizard);
    }

    private ResultSingle checkSetupWizard() throws Exception {
        if (getStatus() == PolicyFeatureStatus.CONTROLLED_BY_POLICY) {
            if (!isEnabledByPolicy()) {
                return ResultFactory.success(SetupWizard.SKIP);
            }

            DatabaseProvider databaseProvider = DatabaseProvider.getInstance();
            return databaseProvider.withDatabase(TwoStepVerificationPolicy::loadSetupWizard);
        } else {
            return ResultFactory.success(SetupWizard.SKIP);
        }
    }

    public static ResultSingle loadSetupWizard(SecureDatabaseHelper databaseProvider) throws Exception {
        try {
            DaoUpdater backupWebService = new DaoUpdater(databaseProvider);
            if (backupWebService.isEnabled()) {
                return ResultFactory.success(SetupWizard.SKIP);
            }

            // After three reminders the wizard is shown in its forced form
            TwoStepReminder backupService = new TwoStepReminder(databaseProvider);
            // With a show count of 0, 1 or 2 the wizard starts normally. At 3 or more it is
            // forced.
            SetupWizard setupWizard = backupService.getShowCount() < 3 ? SetupWizard.START : SetupWizard.START_FORCE;
            // A normal start is only shown when the reminder is due, while a forced start ignores
            // timing.
            if (setupWizard != SetupWizard.START_FORCE && !backupService.isDue()) {
                return ResultFactory.success(SetupWizard.SKIP);
            }

            // Every non-skip result counts and stamps the showing, which moves the reminder toward
            // the forced form.
            backupService.incrementShowCount();
            backupService.updateLastShown();
            return ResultFactory.success(setupWizard);
        } catch (DataException | SQLException ex) {
            // Data and SQL errors become a failed result instead of being thrown.
            return ResultFactory.failure(ex);
        }
    }

    public enum SetupWizard {
        START,
        START_FORCE,
        SKIP
    }
}
