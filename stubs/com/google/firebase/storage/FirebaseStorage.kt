// Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which the registry does
// not serve. There is no storage bucket here: every download fails with "object not found".
package com.google.firebase.storage

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File

class StorageException(message: String) : Exception(message)

class StorageReference internal constructor(private val bucket: String, val path: String) {
    fun child(pathString: String): StorageReference =
        StorageReference(bucket, if (path.isEmpty()) pathString else "$path/$pathString")

    fun getFile(destinationFile: File): Task<File> =
        Tasks.forException(StorageException("Object does not exist at location: $bucket/$path"))
}

class FirebaseStorage private constructor(private val bucket: String) {
    val reference: StorageReference get() = StorageReference(bucket, "")

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseStorage = FirebaseStorage("default")

        @JvmStatic
        fun getInstance(url: String): FirebaseStorage = FirebaseStorage(url)
    }
}
