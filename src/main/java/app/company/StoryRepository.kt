/*
 * Loads the stories as a one-shot list of strings.
 */
package app.company

import io.reactivex.Single
import java.util.ArrayList

interface StoryRepository {
    fun getStories(): Single<ArrayList<String>>
}
