/*
 * Returns story tags by handing the request straight to the story API and passing its Single back
 * unchanged.
 */
package welrera.ru.bl.account.impl

import app.company.StoryRepository
import io.reactivex.Single
import welrera.ru.repository.account.IStoryApi

class StoryRepositoryImpl(private val storyApi: IStoryApi) : StoryRepository {

    override fun getStories(): Single<ArrayList<String>> {
        return storyApi.getStoriesTags()
    }
}
