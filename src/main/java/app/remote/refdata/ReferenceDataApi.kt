/*
 * Retrofit endpoints under /Data.svc/refData; each suspend call returns the response body decoded
 * into its Remote entity type.
 */
package app.remote.refdata

import com.evrevel.love.dating.meet.friends.reference.manager.internal.data.entity.remote.RemoteBodyType
import com.evrevel.love.dating.meet.friends.reference.manager.internal.data.entity.remote.RemoteRelationshipStatus
import com.evrevel.love.dating.meet.friends.reference.manager.internal.data.entity.remote.RemoteSexuality
import retrofit2.http.GET

internal interface ReferenceDataApi {

    /**
     * The leading slash makes Retrofit resolve each path against the host root, dropping any path
     * segment of the base URL.
     */
    @GET("/Data.svc/refData/body")
    suspend fun fetchBodyTypes(): RemoteBodyType

    @GET("/Data.svc/refData/sexuality")
    suspend fun fetchSexualities(): RemoteSexuality

    @GET("/Data.svc/refData/relstat")
    suspend fun fetchRelationshipStatuses(): RemoteRelationshipStatus

}
