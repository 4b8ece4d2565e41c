/*
 * Each invoke asks the wrapped repository for its stream again rather than holding one.
 */
package app.di.data

import repository.Repository
import stream.DataStream

class RepositoryGetter(val repository: Repository) : StreamGetter {
    override fun invoke(): DataStream = repository.stream()
}
