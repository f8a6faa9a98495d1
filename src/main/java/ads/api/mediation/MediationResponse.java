package ads.api.mediation;

/**
 * What a mediation adapter hands back once its ad has loaded.
 */
public interface MediationResponse {
}
