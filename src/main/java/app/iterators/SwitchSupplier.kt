/*
 * Wraps one source object and a numeric kind as a no-argument function; invoke casts the source to
 * the type that kind expects and then builds, reads or runs something from it. A source that does
 * not match its kind fails with ClassCastException at the cast. Kinds 0 to 21 have their own
 * branches, and any other value treats the source as a list of items. The secondary constructor
 * fixes the kind at 2, so a plain certificate-list supplier gets the unverified-peer fallback.
 */
package app.iterators

import app.ads.AdLoader2
import app.binding.BindingContext
import app.binding.tasks.BindingTask
import app.connection.SecureConnection
import app.database.DatabaseConnections
import android.database.sqlite.SQLiteOpenHelper as DatabaseOpenHelper
import app.datastore.FileDataStore
import app.datastore.StoreDefinition
import app.di.InstanceProvider
import app.div.DivView
import app.errors.ErrorReporter
import app.items.Item
import app.keys.CompositeKey
import app.list.ListContainerView
import app.list.ListFocusHelper
import app.polymorphic.PolymorphicTypeHandler
import app.resources.ResourcesContext
import app.resources.WrappedResources
import app.setup.StorageSetup
import app.storage.DatabaseTask
import app.holder.ReflectedHolder
import app.storage.StorageSession
import app.store.StoreHandle
import app.support.DeferredTask
import app.support.ObjectHandler
import app.support.TypeInfoSupport
import app.time.Timestamp
import app.ui.ViewCallback
import app.ui.ViewUpdater
import app.variables.VariableScope

import android.database.sqlite.SQLiteDatabase
import android.view.ViewGroup

import androidx.lifecycle.L_2
import app.storage.DatabaseOperation as Q_2
import androidx.lifecycle.ViewModelStoreOwner as Y_2

import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashSet

import javax.net.ssl.SSLPeerUnverifiedException

class SwitchSupplier(val source: Any, val kind: Int): (() -> Any?) {

    constructor(supplier: () -> Any?) : this(supplier, 2)

    // Opens the writable database, registers the calling thread and runs the operation on it.
    private fun openWritableDatabase(): Any? {
        val operation = (source as DatabaseTask).operation as Q_2
        val connections = operation.c as DatabaseConnections
        // Opening the database, raising the open count and registering the thread happen together
        // under the connections lock, so concurrent callers see a count and thread set that match
        // each other.
        val database = synchronized(connections) {
            connections.database = (connections.openHelper as DatabaseOpenHelper).writableDatabase
            connections.openCount++
            val activeThreads = connections.activeThreads as LinkedHashSet<Thread>
            activeThreads.add(Thread.currentThread())
            (connections.database as SQLiteDatabase?)!!
        }
        // The operation runs after the lock is released, on the database captured inside it.
        return operation.K(database)
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val holder = source as TypeInfoImpl
                return TypeInfoSupport.combine(holder, holder.parameters)
            }
            1 -> {
                val holder = source as ObjectHandler
                return com.bumptech.glide.c_2.h("kotlin.Unit", StructureKinds.OBJECT, arrayOf<TypeInfo>(), DotType(holder, 2))
            }
            // Falls back to an empty list when the peer could not be verified.
            2 -> { return try { (source as () -> List<X509Certificate>).invoke() } catch (e: SSLPeerUnverifiedException) { emptyList<X509Certificate>() } }
            3 -> {
                val holder = source as Timestamp
                // Uses a Calendar in Timestamp's zone, so fields such as the hour follow that zone
                // rather than the device default; for example, millis 0 gives the epoch instant
                // read in that zone.
                return Calendar.getInstance(Timestamp.TIME_ZONE).also { it.timeInMillis = holder.timestampMillis }
            }
            4 -> {
                val holder = source as SecureConnection
                // The handshake must be non-null here, or the call throws NullPointerException;
                // each certificate is cast, so a non-X509 entry fails with ClassCastException.
                val chain = holder.handshake!!.certificates() as Iterable<*>
                return chain.map { it as X509Certificate }
            }
            5 -> {
                val holder = source as DivView
                holder.div2Component.divVariableController
                return VariableScope()
            }
            6 -> {
                val holder = source as BindingContext
                return BindingTask(holder, 1)
            }
            7 -> {
                val holder = source as InstanceProvider
                return (holder.get() as ReflectedHolder).reflected
            }
            8 -> {
                val holder = source as FileDataStore
                val file = (holder.produceFile as () -> Any?).invoke() as File
                val absolutePath = file.absolutePath
                // The absolute path is the key, so two relative paths to one file collide; the
                // check and add share one lock, so they are atomic across threads, and a second
                // registration of the same path throws IllegalStateException.
                synchronized(FileDataStore.activeFilesLock) {
                    val activeFiles = FileDataStore.activeFiles
                    check(!activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    }
                    activeFiles.add(absolutePath)
                }
                return file
            }
            9 -> {
                val holder = source as Y_2
                return L_2.e(holder)
            }
            10 -> {
                val file = (source as DeferredTask).invoke() as File
                val name = file.name
                // With an empty default, a name without a dot yields an empty extension and fails
                // the check; for example, settings.preferences_pb passes and settings.pb fails.
                check(name.substringAfterLast('.', "") == "preferences_pb") {
                    "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                }
                return file
            }
            11 -> {
                val holder = source as ResourcesContext
                return WrappedResources(ResourcesContext.superResources(holder))
            }
            12 -> {
                val holder = source as ViewUpdater
                holder.update()
                return Unit
            }
            13 -> {
                val holder = source as ViewCallback
                holder.invoke()
                return Unit
            }
            14 -> {
                return openWritableDatabase()
            }
            15 -> {
                val holder = source as StorageSetup
                return StorageSession()
            }
            16 -> {
                val holder = source as CompositeKey
                val tag = holder.tag
                // Builds groupId#tag#itemId and drops the tag segment when the tag is empty; for
                // example, group 3, tag "a" and item 7 give 3#a#7, while an empty tag gives 3#7.
                return StringBuilder().append(holder.groupId).append(if (tag.length > 0) "#" + tag else "").append('#').append(holder.itemId).toString()
            }
            17 -> {
                val holder = source as DeferredTask
                holder.invoke()
                return Unit
            }
            // If MD5 is unavailable, the error goes to the source's reporter and null is returned
            // instead of throwing.
            18 -> { return try { MessageDigest.getInstance("MD5") } catch (e: NoSuchAlgorithmException) { ((source as AdLoader2).reporter as ErrorReporter).onError(IllegalStateException("Storage cannot work with templates!", e)); null } }
            19 -> {
                val holder = source as StoreDefinition
                return StoreHandle(holder)
            }
            20 -> {
                val holder = source as ListContainerView
                val recyclerView = holder.recyclerView
                // Without a recycler view there is nothing to manage focus for, so the branch
                // returns null.
                if (recyclerView == null) {
                    return null
                }
                // Lets the children take focus first; the recycler view itself gets focus only
                // when no descendant wants it.
                recyclerView.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
                return ListFocusHelper(recyclerView, holder)
            }
            21 -> {
                val holder = source as PolymorphicTypeHandler
                val descriptor = com.bumptech.glide.c_2.h("kotlinx.serialization.Polymorphic", PolymorphicKinds.DEFAULT, arrayOf<TypeInfo>(), DotType(holder, 26))
                val baseClass = holder.baseClass
                return ClassBoundTypeInfo(descriptor, baseClass)
            }
            else -> { return (source as ArrayList<Item>)[0].value() }
        }
    }

}
