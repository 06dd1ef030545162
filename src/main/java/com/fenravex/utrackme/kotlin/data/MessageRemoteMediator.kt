/*
 * Pages a user's messages from the API into the Room database for the paging library, storing with
 * each message the previous and next page numbers it was loaded between. load turns the load type
 * into a page number, using the stored keys of the first, last or anchor item currently paged in.
 * It then fetches that page and, in one transaction, clears both tables on refresh before
 * inserting the new keys and messages. Later prepend and append calls continue from those stored
 * keys, and network or HTTP failures come back as MediatorResult.Error.
 */
package com.fenravex.utrackme.kotlin.data

import android.util.Log
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.fenravex.utrackme.database.MessagesRemoteKeys
import com.fenravex.utrackme.database.XtrackerDatabase
import com.fenravex.utrackme.models.Message
import com.fenravex.utrackme.network.ApiService
import java.io.IOException
import retrofit2.HttpException

/**
 * Page numbers start at 1, and page 1 is the only page stored with a null prevKey.
 */
private const val MESSAGE_STARTING_PAGE_INDEX = 1

@OptIn(ExperimentalPagingApi::class)
class MessageRemoteMediator(
    private val userId: Int,
    private val service: ApiService,
    val messageDatabase: XtrackerDatabase
    ) : RemoteMediator<Int, Message>() {

            override suspend fun load(
                loadType: LoadType, state: PagingState<Int, Message>
            ): MediatorResult {

                val page: Int = when (loadType) {
                    LoadType.REFRESH -> {
                        val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                        // Reloads the page that holds the anchor item: an item stored with nextKey
                        // 4 reloads page 3. With no anchor, no key row, or a null nextKey as on
                        // the last page, the refresh starts at page 1.
                        remoteKeys?.nextKey?.minus(1) ?: MESSAGE_STARTING_PAGE_INDEX
                    }

                    LoadType.PREPEND -> {
                        val remoteKeys = getRemoteKeyForFirstItem(state)
                        val prevKey = remoteKeys?.prevKey
                        // A found key with a null prevKey means the first item came from page 1,
                        // so prepending ends. When no key is found at all, the result is Success
                        // without end of pagination.
                        if (prevKey == null) {
                            return MediatorResult.Success(
                                endOfPaginationReached = remoteKeys != null
                            )
                        }
                        prevKey
                    }

                    LoadType.APPEND -> {
                        val remoteKeys = getRemoteKeyForLastItem(state)
                        val nextKey = remoteKeys?.nextKey
                        if (nextKey == null) {
                            return MediatorResult.Success(
                                endOfPaginationReached = remoteKeys != null
                            )
                        }
                        nextKey
                    }
                }

                try {
                    Log.d("TAG", "MediatorEntry: ")
                    val pageSize = state.config.pageSize
                     val apiResponse = service.getUserMessages(
                         userId = userId,
                         page = page,
                         itemsPerPage = pageSize)
                    Log.d("TAG", "loadapiResponse: $apiResponse")
                    val messages = apiResponse.data
                    // Only an empty page ends pagination; a short page that is not empty still
                    // gets a nextKey.
                    val endOfPaginationReached = messages.isEmpty()

                    messageDatabase.withTransaction {
                        // Clearing inside the same transaction as the inserts replaces the cached
                        // messages and keys in one step.
                        if(loadType == LoadType.REFRESH) {
                            messageDatabase.remoteMsgKeysDao().clearRemoteKeys()
                            messageDatabase.ktMessageDao().clearMessages()
                        }
                        // Every message on a page gets the same keys: page 3 stores prevKey 2 and
                        // nextKey 4, or nextKey null when the page came back empty.
                        val prevKey = if(page == MESSAGE_STARTING_PAGE_INDEX) null else page - 1
                        val nextKey = if(endOfPaginationReached) null else page + 1
                        val keys = messages.map {
                            MessagesRemoteKeys(messageId = it.messageId.toLong(),
                                prevKey = prevKey,
                                nextKey = nextKey)
                        }
                         messageDatabase.remoteMsgKeysDao().insertAll(keys)
                         messageDatabase.ktMessageDao().insertAll(messages)
                    }
                    return MediatorResult.Success(endOfPaginationReached)
                } catch (exception: IOException) {
                    exception.stackTrace
                    Log.d("TAG", "loadIOException: ${exception.localizedMessage}")
                    return MediatorResult.Error(exception)
                }
                catch (exception: HttpException) {
                    exception.stackTrace
                    Log.d("TAG", "loadHttpException: ${exception.localizedMessage}")
                    return MediatorResult.Error(exception)
                }

            }

            /**
             * Looks up the stored key of the last item on the last non-empty loaded page. It
             * returns null when nothing is loaded or the item has no key row.
             */
            private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, Message>): MessagesRemoteKeys? {
               return  state.pages.lastOrNull {
                    it.data.isNotEmpty()
                }?.data?.lastOrNull()?.let {
                    message -> messageDatabase.remoteMsgKeysDao().remoteKeysMessageId(message.messageId.toLong())
               }
            }

            private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, Message>): MessagesRemoteKeys? {
                return state.pages.firstOrNull{ it.data.isNotEmpty() }?.data?.firstOrNull()?.let {
                    message -> messageDatabase.remoteMsgKeysDao().remoteKeysMessageId(message.messageId.toLong())
                }
            }

            /**
             * Finds the loaded item closest to the anchor position (the most recently accessed
             * index) and looks up its key. It returns null when there is no anchor yet.
             */
            private suspend fun getRemoteKeyClosestToCurrentPosition(state: PagingState<Int, Message>): MessagesRemoteKeys? {
                return  state.anchorPosition?.let {
                    state.closestItemToPosition(it)?.messageId?.let {
                        id -> messageDatabase.remoteMsgKeysDao().remoteKeysMessageId(id.toLong())
                    }
                }
        }
}
