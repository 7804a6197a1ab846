#!/usr/bin/env python3
"""Swaps two resource type ids (default 0x01 and 0x03) of package 0x7f in an aapt-built apk and
in the R.java files aapt wrote beside it.

aapt 1 insists that type 0x01 is attr, while the project's hand-written R classes (made by a newer
tool) put anim at 0x01 and attr at 0x03. public.xml therefore pins those two types the other way
round, and this step swaps them afterwards: the type chunks and type names of resources.arsc, and
every reference (values, bag keys and parents, compiled XML attributes and resource maps).
usage: swap_types.py APK R_DIR [A B]
"""
import os
import re
import struct
import sys
import zipfile

REF_TYPES = {0x01, 0x02, 0x07, 0x08}  # reference, attribute, dynamic reference, dynamic attribute


def swap_id(value, a, b):
    if value >> 24 != 0x7f:
        return value
    t = (value >> 16) & 0xff
    if t == a:
        return (value & 0xff00ffff) | (b << 16)
    if t == b:
        return (value & 0xff00ffff) | (a << 16)
    return value


def fix_u32(buf, off, a, b):
    struct.pack_into('<I', buf, off, swap_id(struct.unpack_from('<I', buf, off)[0], a, b))


def fix_value(buf, off, a, b):
    """Res_value at off: size(2) res0(1) dataType(1) data(4)."""
    if buf[off + 3] in REF_TYPES:
        fix_u32(buf, off + 4, a, b)


def fix_type_chunk(buf, start, a, b):
    header_size, = struct.unpack_from('<H', buf, start + 2)
    entry_count, entries_start = struct.unpack_from('<II', buf, start + 12)
    for i in range(entry_count):
        offset, = struct.unpack_from('<I', buf, start + header_size + 4 * i)
        if offset == 0xffffffff:
            continue
        e = start + entries_start + offset
        size, flags = struct.unpack_from('<HH', buf, e)
        if flags & 0x0001:  # complex entry: parent, count, then name + value pairs
            fix_u32(buf, e + 8, a, b)
            count, = struct.unpack_from('<I', buf, e + 12)
            for m in range(count):
                fix_u32(buf, e + size + 12 * m, a, b)
                fix_value(buf, e + size + 12 * m + 4, a, b)
        else:
            fix_value(buf, e + size, a, b)


def swap_pool_entries(buf, pool, i, j):
    off = pool + struct.unpack_from('<H', buf, pool + 2)[0]
    x, y = struct.unpack_from('<I', buf, off + 4 * i)[0], struct.unpack_from('<I', buf, off + 4 * j)[0]
    struct.pack_into('<I', buf, off + 4 * i, y)
    struct.pack_into('<I', buf, off + 4 * j, x)


def fix_arsc(buf, a, b):
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, size = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0200:  # package
            if struct.unpack_from('<I', buf, pos + 8)[0] == 0x7f:
                type_strings, = struct.unpack_from('<I', buf, pos + 268)
                swap_pool_entries(buf, pos + type_strings, a - 1, b - 1)
                sub = pos + hsize
                while sub < pos + size:
                    stype, _, ssize = struct.unpack_from('<HHI', buf, sub)
                    if stype in (0x0201, 0x0202):  # type, type spec: id byte after the header
                        if buf[sub + 8] in (a, b):
                            buf[sub + 8] = b if buf[sub + 8] == a else a
                        if stype == 0x0201:
                            fix_type_chunk(buf, sub, a, b)
                    sub += ssize
        pos += size


def fix_xml(buf, a, b):
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, size = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:  # resource map
            for off in range(pos + hsize, pos + size, 4):
                fix_u32(buf, off, a, b)
        elif ctype == 0x0102:  # start element
            ext = pos + hsize
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            for k in range(attr_count):
                fix_value(buf, ext + attr_start + k * attr_size + 12, a, b)
        pos += size


def main():
    apk, rdir = sys.argv[1], sys.argv[2]
    a, b = (int(x, 0) for x in sys.argv[3:5]) if len(sys.argv) > 4 else (0x01, 0x03)
    with zipfile.ZipFile(apk) as zin:
        items = [(info, bytearray(zin.read(info))) for info in zin.infolist()]
    for info, data in items:
        if info.filename == 'resources.arsc':
            fix_arsc(data, a, b)
        elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
            fix_xml(data, a, b)
    with zipfile.ZipFile(apk, 'w') as zout:
        for info, data in items:
            zout.writestr(info, bytes(data))
    pattern = re.compile(r'0x7f(%02x|%02x)([0-9a-f]{4})' % (a, b))
    other = {'%02x' % a: '%02x' % b, '%02x' % b: '%02x' % a}
    for folder, _, files in os.walk(rdir):
        for name in files:
            path = os.path.join(folder, name)
            with open(path) as f:
                text = f.read()
            with open(path, 'w') as f:
                f.write(pattern.sub(lambda m: '0x7f' + other[m.group(1)] + m.group(2), text))


if __name__ == '__main__':
    main()
