/*
 * Serves both as an RxJava source for the sparkles table and as a Firebase ComponentFactory, with
 * kind choosing the behaviour in each. The source either inserts the SparklesRoom target or fills
 * a GetSparklesPresenterImpl's list, then emits one Unit and completes. The factory either hands
 * back target as the component or builds one through CrashlyticsRegistrar.a with the container.
 */
package listener

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.prisanex.glitter.livewallpaper.app.GlitterMakerApp
import com.prisanex.glitter.livewallpaper.database.GlitterDatabase
import com.prisanex.glitter.livewallpaper.glitter_sparkles.SparklesRoom
import com.prisanex.glitter.livewallpaper.glitter_sparkles.sparkles_db.GetSparklesPresenterImpl
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 * target is nullable, and in create, kinds 0 and 1 return it as the component, null included.
 */
class SparklesCallbacks(
    val kind: Int,
    val target: Any?,
) : ObservableOnSubscribe<Unit>, ComponentFactory<Any?> {

    /**
     * Kind 0 inserts one SparklesRoom. Other kinds append every stored sparkle to the presenter's
     * list without clearing it, so repeated subscriptions duplicate rows.
     */
    override fun subscribe(emitter: ObservableEmitter<Unit>) {
        when (kind) {
            0 -> {
                // This cast lets target be passed to insertSparkles as a SparklesRoom below
                // without a second cast.
                target as SparklesRoom
                try {
                    GlitterDatabase
                        .getInstance(GlitterMakerApp.appContext)
                        .dao.insertSparkles(target)
                    emitter.onNext(Unit)
                    emitter.onComplete()
                } catch (e: Exception) {
                    // Failures go to onError. The emitter never receives a value in that case.
                    emitter.onError(e)
                }
            }
            else -> {
                target as GetSparklesPresenterImpl
                try {
                    val sparklesList = target.sparklesList
                    /**
                     * Get sparkles from DB
                     */
                    val sparklesRooms = GlitterDatabase
                        .getInstance(GlitterMakerApp.appContext)
                        .dao.getAllSparkles()

                    for (item in sparklesRooms) {
                        // Example: two stored sparkles added to a list already holding two entries
                        // leave four.
                        sparklesList.add(item)
                    }
                    emitter.onNext(Unit)
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
        }
    }

    /**
     * Kinds 0 and 1 return the held object unchanged and ignore the container. Other kinds build
     * the component from the registrar with the container.
     */
    override fun create(container: ComponentContainer): Any? {
        when (kind) {
            0, 1 -> {
                return target
            }
            else -> {
                // A target that is not a CrashlyticsRegistrar throws ClassCastException here.
                return CrashlyticsRegistrar.a(target as CrashlyticsRegistrar, container)
            }
        }
    }
}
