package com.dalmetix.android.v6.mapper

/** The v6-to-v5 mapping of every vault's content ([Mapper]) under the name its callers use. */
typealias VaultMapper = Mapper
